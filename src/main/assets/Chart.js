/*
 * Stands in for the Chart.js charting library that the stats screens' pie charts load from the
 * assets: new Chart(context).Pie([{value, color, label, labelFontColor}]) draws one slice a value,
 * clockwise from three o'clock, each labelled at its middle.
 */
function Chart(context) {
	this.Pie = function(data) {
		var canvas = context.canvas, total = 0, start = 0, i;
		var x = canvas.width / 2, y = canvas.height / 2, radius = Math.min(x, y) - 5;
		for (i = 0; i < data.length; i++) {
			total += data[i].value;
		}
		for (i = 0; i < data.length && total > 0; i++) {
			var angle = data[i].value / total * 2 * Math.PI;
			context.beginPath();
			context.moveTo(x, y);
			context.arc(x, y, radius, start, start + angle);
			context.closePath();
			context.fillStyle = data[i].color;
			context.fill();
			if (data[i].value > 0 && data[i].label) {
				context.fillStyle = data[i].labelFontColor || "#fff";
				context.font = "12px sans-serif";
				context.textAlign = "center";
				context.fillText(data[i].label, x + Math.cos(start + angle / 2) * radius / 2, y + Math.sin(start + angle / 2) * radius / 2);
			}
			start += angle;
		}
		return this;
	};
}
