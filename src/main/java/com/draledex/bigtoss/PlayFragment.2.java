package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that turns the "data" array of a buzz response into one card per entry inside
 * moreBuzzContainerLL. Each entry's "type" picks the layout: comment, trophy, comment-reply,
 * match-follow, comment-cheer, comment-boo, add-friend, tournament-follow or bet. The entry list
 * and the reaction flags are static, so every instance of this fragment in the process shares
 * them.
 */
@SuppressLint("NewApi")
public class PlayFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {

    private View v;
    private ImageView likeImageBtn, dislikeImageBtn;
    private TextView likeCountText, dislikeCountText;

    private LinearLayout moreBuzzContainerLL;
    /**
     * appendBuzzData does nothing unless this equals 2.
     */
    int mCurrentPage;
    private JSONArray buzzMoreJsonArray, likersJsonArray, dislikersJsonArray;
    /**
     * The logged-in user. Its user_id is compared against likers and dislikers, and the object
     * itself is handed to ReplyPostActivity.
     */
    private JSONObject userJsonObj;
    /**
     * Sent as the "token" form field with every like and dislike request.
     */
    private String userToken, userNameStr;
    /**
     * The datetime of the final entry in jsonObjectList after the latest rebuild. It is empty
     * until the first rebuild that gets that far, and it is static, so it is shared across
     * instances.
     */
    private static String lastChildTime = "";
    /**
     * Reaction flags for comment entries, indexed like jsonObjectList. The "PreviousMore" arrays
     * hold what the server reported for the logged-in user. isLikedMoreArray and
     * isDislikedMoreArray hold taps made since the last rebuild.
     */
    private static boolean isDislikedArray[], isDislikedMoreArray[], isLikedMoreArray[], isdislikedPreviousArray[], isdislikedPreviousMoreArray[], isLikedPreviousMoreArray[];
    /**
     * Every entry received so far, in arrival order. It is static, so it outlives any single
     * fragment instance and grows with each accepted response.
     */
    private static ArrayList<JSONObject> jsonObjectList;
    private static String urlPath = "";
    /**
     * appendBuzzData acts only while this is true, and clears it as its first step.
     */
    private static boolean serverStatus;
    /**
     * Set from content.match.match_id when a match-follow card is tapped, just before
     * PlayFragmentActivity starts.
     */
    static String matchId;
    /**
     * Created and shown when a match-follow card is tapped. Nothing in this class dismisses it.
     */
    static ProgressDialog playProgressDialog;

    private ImageLoader imageLoader;
    private Typeface font, fontBold;

    /**
     * Appends the entries of one response to jsonObjectList and rebuilds every card from the full
     * list. data must be a JSONObject holding a "data" array. Anything else throws, the outer
     * catch logs it, and the list and cards stay untouched. The method acts only while
     * mCurrentPage is 2 and serverStatus is true. jsonObjectList must exist before the first call:
     * while it is null, each add fails inside its own try and the later size() call ends the
     * method.
     */
    private void appendBuzzData(Object data) {

        try {

            // The flag is cleared before the response is read, so a response that throws while
            // being parsed still uses it up. Nothing in this method sets it back to true.
            if (mCurrentPage == 2 && serverStatus) {
                serverStatus = false;

                JSONObject obj = (JSONObject) data;

                // getJSONArray throws when "data" is missing or is not an array. The method then
                // ends before the list or the container changes.
                buzzMoreJsonArray = obj.getJSONArray("data");

                if (buzzMoreJsonArray != null) {
                    // Entries are added one by one, so an element that is not an object is skipped
                    // and the rest still arrive. They go after the entries of earlier calls and
                    // are never merged, so an entry sent twice shows as two cards.
                    for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
                        try {
                            jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The four reaction-flag arrays are recreated at the new list size on every call,
                // so every flag starts false. The "previous" flags are refilled from each
                // comment's likers and dislikers while its card is built. The session flags, which
                // record taps since the last rebuild, are lost. Index i of each array belongs to
                // entry i of jsonObjectList.
                isLikedMoreArray = new boolean[jsonObjectList.size()];
                isDislikedMoreArray = new boolean[jsonObjectList.size()];
                isLikedPreviousMoreArray = new boolean[jsonObjectList.size()];
                isdislikedPreviousMoreArray = new boolean[jsonObjectList.size()];

                // All cards are removed and rebuilt from the whole list in list order, not just
                // the new entries. This keeps each card's position among the container's children
                // equal to its entry's index in jsonObjectList, and every click handler below
                // relies on that.
                moreBuzzContainerLL.removeAllViews();


                // This return comes after the container has been cleared, so an empty list leaves
                // no cards on screen.
                if (jsonObjectList.size() <= 0) {
                    return;
                }

                // Each type branch adds exactly one card to moreBuzzContainerLL, and does so as
                // its last statement. A null entry, an entry whose type matches no branch, or one
                // that throws while being read adds no card. Every later card then sits at a child
                // position one below its list index.
                for (int i = 0; i < jsonObjectList.size(); i++) {

                    JSONObject buzzDataObj = null;
                    String type = "";

                    // Errors are caught per entry. A missing key or a wrong value type abandons
                    // only that entry's card, and its flags stay false.
                    try {

                        buzzDataObj = jsonObjectList.get(i);

                        if (buzzDataObj == null) {
                            continue;
                        }

                        type = buzzDataObj.getString("type");

                        // Only the final entry of the list writes lastChildTime, so after a
                        // rebuild it holds that entry's "datetime". If that entry is null or fails
                        // before this line, the value from an earlier call stays.
                        if (i + 1 == jsonObjectList.size()) {
                            lastChildTime = buzzDataObj.getString("datetime");
                        }

                        LinearLayout buzzCtrLL = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        buzzCtrLL.setOrientation(LinearLayout.VERTICAL);

                        // Non-comment cards get an even margin on all sides and a border drawable.
                        // Comment cards get neither.
                        if (!type.equals("comment")) {
                            buzzCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
                            buzzCtrLL.setLayoutParams(buzzCtrLLp);
                            buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);
                        }

                        buzzCtrLL.setClickable(true);

                        /*------------------ Complete Buzz Item Container ----------------------*/

                        if (type.equals("comment")) {

                            // Both arrays are read before any view is built. If either is missing,
                            // getJSONArray throws and the comment gets no card. The two fields are
                            // overwritten for each comment and are read only while that comment is
                            // being built.
                            likersJsonArray = buzzDataObj.getJSONArray("likers");
                            dislikersJsonArray = buzzDataObj.getJSONArray("dislikers");

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    // Here v is the card itself, so its parent is
                                    // moreBuzzContainerLL and its child position is taken as the
                                    // index into jsonObjectList. An index of -1 or one past the
                                    // end matches no i, and the tap then does nothing.
                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // Values for the reply screen travel in static
                                                    // fields of ReplyPostActivity, not in Intent extras.
                                                    // They are assigned before startActivity is called.
                                                    ReplyPostActivity.id = buzzDataObj.getString("commentId");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    // Tapping the card opens the reply screen without
                                                    // creating postReplyProgressDialog, unlike the reply
                                                    // button further down.
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });

                            buzzDataObj.getString("name");
                            userNameStr = buzzDataObj.getString("username");
                            String contentStr = buzzDataObj.getString("content");
                            String imagePath = buzzDataObj.getString("photo");
                            String likeCount = buzzDataObj.getString("likesCount");
                            String dislikeCount = buzzDataObj.getString("dislikesCount");
                            String time = buzzDataObj.getString("time");


                            LinearLayout buzzItemHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzItemHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzItemHeaderLL.setLayoutParams(buzzItemHeaderLLp);
                            buzzItemHeaderLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout buzzItemCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzItemCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzItemCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(15));
                            buzzItemCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzItemCtrLL.setLayoutParams(buzzItemCtrLLp);

                            LinearLayout imageAndUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageAndUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageAndUserDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                            imageAndUserDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            imageAndUserDetailsCtrLL.setLayoutParams(imageAndUserDetailsCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(50), UtilityClass
                                    .dynamicScalingForWidth(50));
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3),
                                    UtilityClass.dynamicScalingForWidth(3));
                            imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
                            RoundedImageView image = new RoundedImageView(getActivity());

                            LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams
                                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            image.setLayoutParams(imagep);
                            // An empty photo path skips the image loader and sets the placeholder
                            // directly as the background. Otherwise the loader gets the target
                            // size and the same placeholder resource.
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, image, UtilityClass.dynamicScalingForWidth(50), UtilityClass.dynamicScalingForWidth(50),
                                        R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);

                            imageAndUserDetailsCtrLL.addView(imageCtrLL);

                            LinearLayout userDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            userDetailsCtrLL.setLayoutParams(userDetailsCtrLLp);
                            userDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout userNameAndTimeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userNameAndTimeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userNameAndTimeCtrLL.setLayoutParams(userNameAndTimeCtrLLp);
                            userNameAndTimeCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            TextView userName = new TextView(getActivity());
                            // userNameStr is a field overwritten by each comment, so after the
                            // loop it holds the last comment's username.
                            userName.setText("@" + userNameStr);
                            userName.setTypeface(fontBold);
                            userName.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            userName.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            userName.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            userName.setLines(1);
                            userNameAndTimeCtrLL.addView(userName);

                            LinearLayout timeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams timeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            timeCtrLL.setGravity(Gravity.RIGHT);
                            timeCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            timeCtrLL.setLayoutParams(timeCtrLLp);
                            TextView timeText = new TextView(getActivity());
                            timeText.setText(time);
                            timeText.setTypeface(font);
                            timeText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            timeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            timeText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_11));
                            timeText.setLines(1);
                            timeText.setGravity(Gravity.RIGHT);
                            timeCtrLL.addView(timeText);
                            userNameAndTimeCtrLL.addView(timeCtrLL);
                            userDetailsCtrLL.addView(userNameAndTimeCtrLL);

                            TextView postText = new TextView(getActivity());
                            postText.setText("Posted");
                            postText.setTypeface(font);
                            postText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            postText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            postText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_11));
                            postText.setLines(1);
                            userDetailsCtrLL.addView(postText);

                            imageAndUserDetailsCtrLL.addView(userDetailsCtrLL);
                            buzzItemCtrLL.addView(imageAndUserDetailsCtrLL);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);

                            comment.setText(contentStr);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            // At most three lines of the comment are shown, and longer text ends
                            // in an ellipsis.
                            comment.setMaxLines(3);
                            comment.setEllipsize(TextUtils.TruncateAt.END);

                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);

                            comment.setLinkTextColor(getActivity().getResources().getColor(R.color.blue_footer_clr));
                            Pattern mentionTagPattern = Pattern.compile("(#|@)[a-zA-Z]*");
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(contentStr);

                            Matcher mentionMatch = mentionTagPattern.matcher(contentStr);
                            // Setting a link movement method makes the TextView focusable again,
                            // so focusability is switched off after it rather than before. In the
                            // reverse order the text would end up focusable.
                            comment.setMovementMethod(LinkMovementMethod.getInstance());
                            comment.setFocusable(false);

                            buzzCommentDetailsCtrLL.addView(comment);
                            buzzItemCtrLL.addView(buzzCommentDetailsCtrLL);
                            buzzItemHeaderLL.addView(buzzItemCtrLL);
                            buzzCtrLL.addView(buzzItemHeaderLL);

                            LinearLayout buzzFooterDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzFooterDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzFooterDetailsCtrLL.setLayoutParams(buzzFooterDetailsCtrLLp);
                            buzzFooterDetailsCtrLL.setBackgroundResource(R.color.buzz_content_footer_bg);
                            buzzFooterDetailsCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(3), UtilityClass.dynamicScalingForWidth(3), UtilityClass
                                            .dynamicScalingForWidth(3),
                                    UtilityClass.dynamicScalingForWidth(3));
                            buzzFooterDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout shareCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams shareCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            shareCtrLL.setLayoutParams(shareCtrLLp);
                            shareCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            ImageView shareCommentButton = new ImageView(getActivity());
                            LinearLayout.LayoutParams shareCommentButtonp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            shareCommentButton.setLayoutParams(shareCommentButtonp);
                            shareCommentButton.setBackgroundResource(R.drawable.buzz_share_btn2x);
                            shareCtrLL.addView(shareCommentButton);

                            TextView shareTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams shareTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            shareTextView.setPadding(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            shareTextView.setText("Share");
                            shareTextView.setTypeface(fontBold);
                            shareTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            shareTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            shareTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            shareTextView.setLayoutParams(shareTextViewp);
                            shareCtrLL.addView(shareTextView);
                            buzzFooterDetailsCtrLL.addView(shareCtrLL);


                            // Creating like button and text

                            LinearLayout likeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams likeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            likeCtrLL.setLayoutParams(likeCtrLLp);
                            likeCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            // likeImageBtn, likeCountText, dislikeImageBtn and dislikeCountText
                            // are fields reassigned for each comment, so after the loop they hold
                            // only the last comment card's views. The handlers therefore locate
                            // their views from the tapped view v rather than from these fields.
                            likeImageBtn = new ImageView(getActivity());
                            LinearLayout.LayoutParams likeImageBtnp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            likeImageBtn.setLayoutParams(likeImageBtnp);
                            // The button starts active when the logged-in user's user_id appears
                            // in likers, and isLikedPreviousMoreArray[i] records that. Ids are
                            // compared as strings, so both sides must use the same text form. A
                            // liker entry that fails to parse is skipped. If userJsonObj has no
                            // user_id, every comparison throws and is caught, and the button stays
                            // inactive.
                            if (likersJsonArray.length() > 0) {
                                for (int j = 0; j < likersJsonArray.length(); j++) {
                                    try {
                                        JSONObject likersJsonObj = likersJsonArray.getJSONObject(j);
                                        String likersId = likersJsonObj.getString("user_id");
                                        if (likersId.equals(userJsonObj.getString("user_id"))) {
                                            likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
                                            isLikedPreviousMoreArray[i] = true;
                                            // One match is enough, so later likers are not
                                            // checked.
                                            break;
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // No liker matched, so the inactive icon is used. The flag is
                                // still false from its freshly created array.
                                if (!isLikedPreviousMoreArray[i]) {
                                    likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
                                }
                            } else {
                                likeImageBtn.setBackgroundResource(R.drawable.buzz_like_btn2x);
                            }

                            likeImageBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The parent walk follows the layout built in this method:
                                    // button, then likeCtrLL, then buzzFooterDetailsCtrLL, then
                                    // the card buzzCtrLL, then moreBuzzContainerLL. ll3 is
                                    // therefore the card and ll4 the container, and the card's
                                    // child position becomes the entry index. Adding or removing a
                                    // level of nesting around the button changes which view each
                                    // step reaches, so the casts or the index stop matching.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);
                                    Log.d("Child Count ", "" + (index + 1));
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        // A like request goes out only when the comment is already
                                        // liked, to remove the like, or is not disliked, to add
                                        // one. Liked means the server's likers list held the
                                        // logged-in user, or the user liked it since the last
                                        // rebuild. A comment the user has disliked ignores like
                                        // taps until the dislike is removed, so taps alone cannot
                                        // leave both reactions set on one comment.
                                        if (index == i && (isLikedPreviousMoreArray[i] || isLikedMoreArray[i] || !(isdislikedPreviousMoreArray[i] ||
                                                isDislikedMoreArray[i]))) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                // continue moves on to the next i. Since only i
                                                // equal to index passes the check, the tap then does
                                                // nothing.
                                                if (buzzDataObj == null) {
                                                    continue;
                                                }
                                                String commentId = buzzDataObj.getString("commentId");

                                                Log.d("Child buzzDataObj ", "" + (index + 1));
                                                HttpClient httpclient = new DefaultHttpClient();
                                                // Adding and removing send the same form fields. The
                                                // endpoint alone decides the direction, and the
                                                // "type" field names the reaction.
                                                String urlPath = "https://api.example/api/buzz/comment/reaction/add";
                                                if (isLikedMoreArray[i] || isLikedPreviousMoreArray[i]) {
                                                    urlPath = "https://api.example/api/buzz/comment/reaction/remove";
                                                    Log.d("Child if ", "" + (index + 1));
                                                } else {
                                                    Log.d("Child else ", "" + (index + 1));
                                                }
                                                HttpPost httppost = new HttpPost(urlPath);
                                                try {
                                                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
                                                    // The URL-encoded form body carries api_key, the
                                                    // user's token, the comment id and the reaction
                                                    // type.
                                                    nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                                                    nameValuePairs.add(new BasicNameValuePair("token", userToken));
                                                    nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
                                                    nameValuePairs.add(new BasicNameValuePair("type", "like"));
                                                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                                                    // The request runs inside onClick, and the icon and
                                                    // count below change only after the server has
                                                    // answered.
                                                    HttpResponse response = httpclient.execute(httppost);
                                                    HttpEntity httpEntity = response.getEntity();
                                                    if (httpEntity != null) {
                                                        JSONObject resultJSONObj = new JSONObject(EntityUtils.toString
                                                                (httpEntity));

                                                        String status = resultJSONObj.getString("status");
                                                        // The UI changes only when the reply's "status" is
                                                        // exactly "success". Any other status, an empty
                                                        // entity, or a body that is not JSON leaves the
                                                        // icon, count and flags as they were.
                                                        if (status.equals("success")) {
                                                            // ll is likeCtrLL. Its last child is the
                                                            // label-and-count column, and that column's last
                                                            // child is the count TextView under the "Cheer"
                                                            // label. The views are found by position, so any
                                                            // child added after the count would be picked up
                                                            // here instead.
                                                            LinearLayout contentLL = (LinearLayout) ll;
                                                            LinearLayout textCtrLL = (LinearLayout) contentLL.getChildAt(contentLL.getChildCount
                                                                    () - 1);
                                                            TextView likeCountText = (TextView) textCtrLL.getChildAt(textCtrLL.getChildCount()
                                                                    - 1);
                                                            // If neither flag shows an earlier like, this is an
                                                            // add: set the session flag and count one up.
                                                            // Otherwise it is a remove: count one down and clear
                                                            // both flags, so the next tap sends an add again.
                                                            if (!isLikedMoreArray[i] && !isLikedPreviousMoreArray[i]) {
                                                                isLikedMoreArray[i] = true;

                                                                // The text is trimmed because updates write the
                                                                // count with a leading space. For example "5"
                                                                // becomes " 6", which trims back to "6" on the next
                                                                // tap. Text that is not a whole number throws
                                                                // NumberFormatException here, and the catch below
                                                                // only logs it.
                                                                int count = Integer.parseInt(likeCountText.getText().toString().trim());
                                                                likeCountText.setText(" " + (count + 1));
                                                                v.setBackgroundResource(R.drawable.buzz_like_btn_active2x);
                                                            } else {
                                                                int count = Integer.parseInt(likeCountText.getText().toString().trim());
                                                                // The count is lowered with the same trim-and-parse
                                                                // step. For example " 6" becomes " 5", and a shown
                                                                // count of 0 becomes " -1".
                                                                likeCountText.setText(" " + (count - 1));
                                                                isLikedMoreArray[i] = false;
                                                                isLikedPreviousMoreArray[i] = false;
                                                                v.setBackgroundResource(R.drawable.buzz_like_btn2x);
                                                            }

                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                    // Failures in the request, the JSON or the count
                                                    // parsing are logged by message, and the UI is left
                                                    // unchanged.
                                                    Log.d("Child else status ", "" + ex.getMessage());
                                                }
                                            } catch (Exception ex) {
                                                Log.d("Child else status ", "" + ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            });
                            likeCtrLL.addView(likeImageBtn);

                            LinearLayout likeCountTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams likeCountTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            likeCountTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            likeCountTextCtrLL.setLayoutParams(likeCountTextCtrLLp);
                            likeCountTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView cheerTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams cheerTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            cheerTextView.setText("Cheer");
                            cheerTextView.setTypeface(fontBold);
                            cheerTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            cheerTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            cheerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            cheerTextView.setLayoutParams(cheerTextViewp);
                            likeCountTextCtrLL.addView(cheerTextView);

                            likeCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams likeCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            likeCountText.setText(likeCount);
                            likeCountText.setTypeface(font);
                            likeCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            likeCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            likeCountText.setLayoutParams(likeCountTextp);
                            likeCountTextCtrLL.addView(likeCountText);

                            likeCtrLL.addView(likeCountTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(likeCtrLL);

                            // Creating dislike button and text

                            LinearLayout dislikeCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dislikeCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            dislikeCtrLL.setLayoutParams(dislikeCtrLLp);
                            dislikeCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            dislikeImageBtn = new ImageView(getActivity());
                            LinearLayout.LayoutParams dislikeImageBtnp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            dislikeImageBtn.setLayoutParams(dislikeImageBtnp);

                            // The same rule as for likes: the dislike button starts active only
                            // when the user's user_id appears in dislikers, and the flag records
                            // that.
                            if (dislikersJsonArray.length() > 0) {
                                for (int k = 0; k < dislikersJsonArray.length(); k++) {
                                    try {
                                        JSONObject dislikersJsonObj = dislikersJsonArray.getJSONObject(k);
                                        String dislikersId = dislikersJsonObj.getString("user_id");
                                        if (dislikersId.equals(userJsonObj.getString("user_id"))) {
                                            dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);
                                            isdislikedPreviousMoreArray[i] = true;
                                            break;
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                if (!isdislikedPreviousMoreArray[i]) {
                                    dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                                }
                            } else {
                                dislikeImageBtn.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                            }

                            dislikeImageBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This is the same walk as for the like button, via
                                    // dislikeCtrLL. The card is ll3, and its position in the
                                    // container is the entry index.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);


                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        // This mirrors the like rule. A dislike request goes out
                                        // when the comment is already disliked, to remove it, or
                                        // is not liked, to add one. Dislike taps are ignored while
                                        // the comment is liked.
                                        if (index == i && (isdislikedPreviousMoreArray[i] || isDislikedMoreArray[i] || !(isLikedPreviousMoreArray[i] ||
                                                isLikedMoreArray[i]))) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                Log.d("Else ", "" + index);
                                                buzzDataObj = jsonObjectList.get(i);


                                                if (buzzDataObj == null) {
                                                    continue;
                                                }
                                                String commentId = buzzDataObj.getString("commentId");

                                                HttpClient httpclient = new DefaultHttpClient();
                                                String urlPath = "https://api.example/api/buzz/comment/reaction/add";
                                                // Remove when a dislike is already recorded by
                                                // either flag, add otherwise.
                                                if (isDislikedMoreArray[i] || isdislikedPreviousMoreArray[i]) {
                                                    urlPath = "https://api.example/api/buzz/comment/reaction/remove";
                                                }

                                                HttpPost httppost = new HttpPost(urlPath);
                                                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
                                                nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
                                                nameValuePairs.add(new BasicNameValuePair("token", userToken));
                                                nameValuePairs.add(new BasicNameValuePair("comment_id", commentId));
                                                nameValuePairs.add(new BasicNameValuePair("type", "dislike"));
                                                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                                                HttpResponse response = httpclient.execute(httppost);
                                                HttpEntity httpEntity = response.getEntity();
                                                if (httpEntity != null) {
                                                    JSONObject resultJSONObj = new JSONObject(EntityUtils.toString
                                                            (httpEntity));
                                                    String status = resultJSONObj.getString("status");
                                                    if (status.equals("success")) {
                                                        LinearLayout contentLL = (LinearLayout) ll;
                                                        // ll is dislikeCtrLL. The count TextView is the last
                                                        // child of its last child, under the "Boo" label,
                                                        // and is found by position just as in the like
                                                        // handler.
                                                        LinearLayout textCtrLL = (LinearLayout) contentLL.getChildAt(contentLL.getChildCount() -
                                                                1);
                                                        TextView dislikeCountText = (TextView) textCtrLL.getChildAt(textCtrLL.getChildCount() -
                                                                1);
                                                        // If neither flag shows an earlier dislike, this is
                                                        // an add and the count goes up by one. Otherwise it
                                                        // is a remove, the count goes down by one, and both
                                                        // flags are cleared.
                                                        if (!isDislikedMoreArray[i] && !isdislikedPreviousMoreArray[i]) {
                                                            isDislikedMoreArray[i] = true;

                                                            // The trim undoes the leading space written by
                                                            // earlier updates, as in the like handler.
                                                            int count = Integer.parseInt(dislikeCountText.getText().toString().trim());
                                                            dislikeCountText.setText(" " + (count + 1));
                                                            v.setBackgroundResource(R.drawable.buzz_dislike_btn_active2x);

                                                        } else {
                                                            int count = Integer.parseInt(dislikeCountText.getText().toString().trim());
                                                            dislikeCountText.setText(" " + (count - 1));
                                                            isDislikedMoreArray[i] = false;
                                                            isdislikedPreviousMoreArray[i] = false;

                                                            v.setBackgroundResource(R.drawable.buzz_dislike_btn2x);
                                                        }
                                                    }

                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            dislikeCtrLL.addView(dislikeImageBtn);

                            LinearLayout dislikeCountTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dislikeCountTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            dislikeCountTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            dislikeCountTextCtrLL.setLayoutParams(dislikeCountTextCtrLLp);
                            dislikeCountTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView booTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams booTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            booTextView.setText("Boo");
                            booTextView.setTypeface(fontBold);
                            booTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            booTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            booTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            booTextView.setLayoutParams(booTextViewp);
                            dislikeCountTextCtrLL.addView(booTextView);

                            dislikeCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams dislikeCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dislikeCountText.setText(dislikeCount);
                            dislikeCountText.setTypeface(font);
                            dislikeCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            dislikeCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            dislikeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            dislikeCountText.setLayoutParams(dislikeCountTextp);
                            dislikeCountTextCtrLL.addView(dislikeCountText);

                            dislikeCtrLL.addView(dislikeCountTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(dislikeCtrLL);

                            // Creating comment button

                            LinearLayout replyCommentCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams replyCommentCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT, 1.0f);
                            replyCommentCtrLL.setLayoutParams(replyCommentCtrLLp);
                            replyCommentCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            Button replyCommentButton = new Button(getActivity());
                            LinearLayout.LayoutParams replyCommentButtonp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(22), UtilityClass
                                    .dynamicScalingForWidth(22));
                            replyCommentButton.setLayoutParams(replyCommentButtonp);
                            replyCommentButton.setFocusable(true);
                            replyCommentButton.setBackgroundResource(R.drawable.buzz_reply_btn2x);
                            replyCommentCtrLL.addView(replyCommentButton);
                            replyCommentButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The reply Button sits at the same depth as the like and
                                    // dislike buttons: button, replyCommentCtrLL, the footer, the
                                    // card, the container.
                                    LinearLayout ll = (LinearLayout) v.getParent();
                                    LinearLayout ll2 = (LinearLayout) ll.getParent();
                                    LinearLayout ll3 = (LinearLayout) ll2.getParent();
                                    LinearLayout ll4 = (LinearLayout) ll3.getParent();

                                    int index = ll4.indexOfChild(ll3);


                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);
                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getString("commentId");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    // The dialog is created with this fragment's
                                                    // activity, shown, and handed to ReplyPostActivity
                                                    // through a static field. Nothing in this class
                                                    // dismisses it.
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            LinearLayout replyCommentTextCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams replyCommentTextCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            replyCommentTextCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            replyCommentTextCtrLL.setLayoutParams(replyCommentTextCtrLLp);
                            replyCommentTextCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView commentTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams commentTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentTextView.setText("Comment");
                            commentTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentTextView.setTypeface(fontBold);
                            commentTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commentTextView.setLayoutParams(commentTextViewp);
                            replyCommentTextCtrLL.addView(commentTextView);

                            TextView replyCountText = new TextView(getActivity());
                            LinearLayout.LayoutParams replyCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            replyCountText.setText("0");
                            replyCountText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            replyCountText.setTypeface(font);
                            replyCountText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
                            replyCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            replyCountText.setLayoutParams(replyCountTextp);
                            replyCommentTextCtrLL.addView(replyCountText);
                            replyCommentCtrLL.addView(replyCommentTextCtrLL);

                            buzzFooterDetailsCtrLL.addView(replyCommentCtrLL);

                            buzzCtrLL.addView(buzzFooterDetailsCtrLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

         /*--------------------------------------- User Trophy ----------------------------------------*/
                        if (type.equals("trophy")) {

                            // The trophy id is read from content.trophy.trophy_id at tap time,
                            // from the same entry the card was built from.
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {

                                                    // Getting json object for trophy
                                                    TrophyDetailsActivity.trophyId = buzzDataObj.getJSONObject("content").getJSONObject("trophy").getString("trophy_id");
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            // display_date is shown exactly as sent, without parsing.
                            String displayDate = buzzDataObj.getString("display_date");
                            buzzDataObj.getString("description");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String trophyOwnerImagePath = userJsonObject.getString("photo");
                            String trophyOwnerName = userJsonObject.getString("username");

                            JSONObject trophyJsonObject = mainContentJsonObject.getJSONObject("trophy");
                            String imgPath = trophyJsonObject.getString("photo");
                            String trophyName = trophyJsonObject.getString("name");
                            trophyJsonObject.getString("locked_description");

                            String userUnlockedTrophyDesc = trophyJsonObject.getString
                                    ("unlocked_description");

                            LinearLayout userTrophyHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyHeaderLL.setLayoutParams(userTrophyHeaderLLp);
                            userTrophyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            userTrophyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout userTrophyHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyHeaderCtnLL.setLayoutParams(userTrophyHeaderCtnLLp);
                            userTrophyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            userTrophyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!trophyOwnerImagePath.equals("")) {
                                imageLoader.DisplayImage(trophyOwnerImagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            userTrophyHeaderCtnLL.addView(imageView);

                            LinearLayout userTrophyDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyDescLL.setLayoutParams(userTrophyDescLLp);
                            userTrophyDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + trophyOwnerName);
                            descText.setTypeface(fontBold);
                            descText.setSingleLine();
                            descText.setEllipsize(TextUtils.TruncateAt.END);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            // The headline is four single-line TextViews in a row: "@owner", " won
                            // the \"", the trophy name, and "\" trophy". Each is ellipsized on its
                            // own, so a long owner or trophy name is cut inside its own view.
                            staticDescText.setText(" won the \"");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setSingleLine();
                            staticDescText.setEllipsize(TextUtils.TruncateAt.END);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            TextView trophyNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyNameText.setLayoutParams(trophyNameTextp);
                            trophyNameText.setText(trophyName);

                            trophyNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophyNameText.setSingleLine();
                            trophyNameText.setEllipsize(TextUtils.TruncateAt.END);
                            trophyNameText.setTypeface(fontBold);
                            trophyNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(trophyNameText);

                            TextView statictrophyTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams statictrophyTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            statictrophyTextView.setLayoutParams(statictrophyTextViewp);
                            statictrophyTextView.setText("\" trophy");

                            statictrophyTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            statictrophyTextView.setSingleLine();
                            statictrophyTextView.setEllipsize(TextUtils.TruncateAt.END);
                            statictrophyTextView.setTypeface(font);
                            statictrophyTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            statictrophyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(statictrophyTextView);

                            userTrophyDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userTrophyDescLL.addView(displayDateText);

                            userTrophyHeaderCtnLL.addView(userTrophyDescLL);

                            userTrophyHeaderLL.addView(userTrophyHeaderCtnLL);

                            buzzCtrLL.addView(userTrophyHeaderLL);


                            LinearLayout userTrophyFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userTrophyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userTrophyFooterLL.setLayoutParams(userTrophyFooterLLp);
                            userTrophyFooterLL.setOrientation(LinearLayout.VERTICAL);
                            userTrophyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout trophyDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams trophyDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyDescCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            trophyDescCtrLL.setLayoutParams(trophyDescCtrLLp);
                            trophyDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(60), UtilityClass
                                    .dynamicScalingForWidth(60));
                            image.setLayoutParams(imageParams);
                            if (!imgPath.equals("")) {
                                imageLoader.DisplayImage(imgPath, image, UtilityClass.dynamicScalingForWidth(60), UtilityClass.dynamicScalingForWidth(60),
                                        R.drawable.trophy_placeholder2x);
                            } else {
                                image.setBackgroundResource(R.drawable.trophy_placeholder2x);
                            }
                            imageCtrLL.addView(image);
                            trophyDescCtrLL.addView(imageCtrLL);

                            LinearLayout trophyDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams trophyDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            trophyDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            trophyDetailsCtrLL.setGravity(Gravity.RIGHT);
                            trophyDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView trophyNameTextView = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyNameTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            trophyNameTextView.setLayoutParams(trophyNameTextViewp);
                            trophyNameTextView.setText(trophyName);
                            trophyNameTextView.setTypeface(fontBold);
                            trophyNameTextView.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            trophyNameTextView.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophyNameTextView.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            trophyNameTextView.setLines(1);
                            buzzUserDetailsCtrLL.addView(trophyNameTextView);
                            LinearLayout buzzTrophyDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzTrophyDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzTrophyDetailsCtrLL.setLayoutParams(buzzTrophyDetailsCtrLLp);
                            buzzTrophyDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView trophy = new TextView(getActivity());
                            LinearLayout.LayoutParams trophyp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                            // The unlocked description is shown, capped at three lines with an
                            // ellipsis.
                            trophy.setText(userUnlockedTrophyDesc);
                            trophy.setTypeface(font);
                            trophy.setMaxLines(3);
                            trophy.setEllipsize(TextUtils.TruncateAt.END);

                            trophy.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            trophy.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            trophy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            trophy.setLayoutParams(trophyp);
                            buzzTrophyDetailsCtrLL.addView(trophy);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzTrophyDetailsCtrLL);

                            trophyDetailsCtrLL.addView(buzzDetailsCtrLL);

                            trophyDescCtrLL.addView(trophyDetailsCtrLL);

                            userTrophyFooterLL.addView(trophyDescCtrLL);

                            buzzCtrLL.addView(userTrophyFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }


/*----------------------------------------------User Other Reply ----------------------------------------------*/
                        if (type.equals("comment-reply")) {
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // Reply, cheer and boo entries carry the comment id
                                                    // nested at content.comment.comment_id. Plain
                                                    // comment entries carry it at the top-level key
                                                    // commentId instead.
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content").getJSONObject("comment")
                                                            .getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String commentorName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            commentCheerJsonObject.getString("name");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentReplyHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
                            commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentReplyHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams cheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyHeaderCtnLL.setLayoutParams(cheerHeaderCtnLLp);
                            commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentReplyHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            // The header names the replying user from content.user. The body below
                            // shows the original comment's author and text from content.comment.
                            descText.setText("@" + commentorName);
                            descText.setTypeface(fontBold);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" replied to this comment");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

                            buzzCtrLL.addView(commentReplyHeaderLL);


                            LinearLayout commentReplyFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
                            commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            // The text column has a fixed scaled width, so long comment text wraps
                            // inside it.
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView userNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            userNameText.setLayoutParams(userNameTextp);
                            userNameText.setText("@" + commentorUsername);
                            userNameText.setTypeface(fontBold);
                            userNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            userNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            userNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            userNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(userNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentReplyFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentReplyFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        // ================= Follow Match Details  =====================
                        if (type.equals("match-follow")) {
                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {

                                                    // Getting the match id
                                                    matchId = buzzDataObj.getJSONObject("content").getJSONObject("match").getString("match_id");

                                                    UtilityClass.onPlayBetPage = true;


                                                    playProgressDialog = new ProgressDialog(getActivity());
                                                    playProgressDialog.setMessage("Loading....");
                                                    playProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), PlayFragmentActivity.class);
                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
                            String displayDate = buzzDataObj.getString("display_date");


                            /*--------------- User details ------------------*/
                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            /*--------------- Match details ------------------*/
                            JSONObject matchJsonObject = mainContentJsonObject.getJSONObject("match");

                            String status = matchJsonObject.getString("status");
                            String matchDesc = matchJsonObject.getString("description");
                            String matchVanue = matchJsonObject.getString("venue");

                            String serverStartDateTime = matchJsonObject.getString("start_time");
                            String serverEndDateTime = matchJsonObject.getString("end_time");
                            String team1 = matchJsonObject.getString("team1");
                            String team2 = matchJsonObject.getString("team2");

                            // Built as "team1 vs team2"; for example, teams "A" and "B" give "A vs
                            // B". It is used in the header sentence and again in the footer.
                            String matchName = team1 + " vs " + team2;

                            String startDateOfDate = "";
                            String startMonthOfDate = "";

                            SimpleDateFormat dateFormat;
                            try {
                                // start_time and end_time must follow "yyyy-MM-dd hh:mm:ss". hh is
                                // the 1 to 12 hour field, but under the default lenient parsing an
                                // hour from 00 to 23 still lands on the day written, and only the
                                // day and month are read from the result. Parsing and formatting
                                // both use the device's default time zone, so that zone never
                                // shifts the day. MMM gives the month abbreviation in the device's
                                // default locale.
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                // "dd" pads the day to two digits, so day five shows as "05".
                                DateFormat sdf = new SimpleDateFormat("dd");
                                DateFormat sdf1 = new SimpleDateFormat("MMM");
                                DateFormat sdf2 = new SimpleDateFormat("yyyy");

                                Date startDate = dateFormat.parse(serverStartDateTime);
                                startDateOfDate = sdf.format(startDate);
                                startMonthOfDate = sdf1.format(startDate);
                                sdf2.format(startDate);

                                Date endDate = dateFormat.parse(serverEndDateTime);
                                sdf.format(endDate);
                                sdf1.format(endDate);
                                sdf2.format(endDate);


                            } catch (ParseException ex) {
                                // If start_time fails to parse, the day and month texts stay empty
                                // and the date box shows nothing. If only end_time fails, the
                                // start day and month are already filled and are shown.
                                ex.printStackTrace();
                            }


                            LinearLayout matchFollowHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
                            matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout matchFollowHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
                            matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            matchFollowHeaderCtnLL.addView(imageView);

                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" is following " + matchName);
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCheckinDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCheckinDescLL.addView(displayDateText);

                            matchFollowHeaderCtnLL.addView(userCheckinDescLL);

                            matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);

                            buzzCtrLL.addView(matchFollowHeaderLL);


                            LinearLayout matchFollowFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchFollowFooterLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                            matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                            matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
                            matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout matchDateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(50), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDateDescLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            matchDateDescLL.setLayoutParams(matchDateDescLLp);
                            matchDateDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dateDescLL.setLayoutParams(dateDescLLp);
                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            dateDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView seriesDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesDateText.setLayoutParams(seriesDateTextp);
                            seriesDateText.setText(startDateOfDate);
                            seriesDateText.setTypeface(fontBold);
                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            // Only the exact status "live" gets the green colour. Every other
                            // value, including other casings of the same word, is orange.
                            if (status.equals("live")) {
                                seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            seriesDateText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_25));
                            dateDescLL.addView(seriesDateText);

                            TextView seriesMonthText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                            seriesMonthText.setText(startMonthOfDate);
                            seriesMonthText.setTypeface(fontBold);
                            if (status.equals("live")) {
                                seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesMonthText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            dateDescLL.addView(seriesMonthText);


                            matchDateDescLL.addView(dateDescLL);

                            matchFollowFooterLL.addView(matchDateDescLL);

                            LinearLayout matchDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                            matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout matchDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            matchDescLL.setLayoutParams(matchDescLLp);
                            matchDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView matchNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameText.setLayoutParams(matchNameTextp);
                            matchNameText.setText(matchName);
                            matchNameText.setTypeface(fontBold);
                            matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            matchDescLL.addView(matchNameText);

                            TextView matchDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchDescText.setLayoutParams(matchDescTextp);
                            matchDescText.setText(matchDesc);
                            matchDescText.setTypeface(fontBold);
                            matchDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            matchDescLL.addView(matchDescText);

                            TextView venueText = new TextView(getActivity());
                            LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            venueText.setLayoutParams(venueTextp);
                            venueText.setText(matchVanue);
                            venueText.setTypeface(fontBold);
                            venueText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            venueText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            matchDescLL.addView(venueText);

                            matchDescCtrLL.addView(matchDescLL);

                            LinearLayout navCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.MATCH_PARENT);
                            navCtrLL.setGravity(Gravity.RIGHT);
                            navCtrLL.setLayoutParams(navCtrLLp);
                            navCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navAndStatusLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            navAndStatusLL.setGravity(Gravity.RIGHT);
                            navAndStatusLL.setLayoutParams(navAndStatusLLp);
                            navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

                            TextView statusText = new TextView(getActivity());
                            LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            statusText.setLayoutParams(statusTextp);
                            // The status is shown upper-cased, but the colour checks compare the
                            // status as sent.
                            statusText.setText(status.toUpperCase());
                            statusText.setTypeface(fontBold);
                            statusText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            if (status.equals("live")) {
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            } else {
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            }
                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            navAndStatusLL.addView(statusText);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImgp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                            navAndStatusLL.addView(navImg);
                            navLL.addView(navAndStatusLL);
                            navCtrLL.addView(navLL);

                            matchDescCtrLL.addView(navCtrLL);

                            matchFollowFooterLL.addView(matchDescCtrLL);

                            buzzCtrLL.addView(matchFollowFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        // ============================== Comment cheer ======================================
                        if (type.equals("comment-cheer")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("comment").getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            commentCheerJsonObject.getString("name");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentCheerHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
                            commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentCheerHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams cheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerHeaderCtnLL.setLayoutParams(cheerHeaderCtnLLp);
                            commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentCheerHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + userName);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" agrees with this comment");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);

                            buzzCtrLL.addView(commentCheerHeaderLL);


                            LinearLayout commentCheerFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
                            commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView commentorNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentorNameText.setLayoutParams(commentorNameTextp);
                            commentorNameText.setText("@" + commentorUsername);
                            commentorNameText.setTypeface(fontBold);
                            commentorNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentorNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            commentorNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(commentorNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentCheerFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentCheerFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("comment-boo")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {
                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    ReplyPostActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("comment").getString("comment_id");
                                                    ReplyPostActivity.loginUserJsonObject = userJsonObj;
                                                    ReplyPostActivity.postReplyProgressDialog = new ProgressDialog(getActivity());
                                                    ReplyPostActivity.postReplyProgressDialog.setMessage("Loading....");
                                                    ReplyPostActivity.postReplyProgressDialog.show();

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });

                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject commentCheerJsonObject = mainContentJsonObject.getJSONObject("comment");
                            String commentorimgPath = commentCheerJsonObject.getString("photo");
                            String commentorUsername = commentCheerJsonObject.getString("username");
                            commentCheerJsonObject.getString("name");
                            String commentorDesc = commentCheerJsonObject.getString("content");

                            LinearLayout commentBooHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
                            commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                            LinearLayout commentBooHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams BooHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooHeaderCtnLL.setLayoutParams(BooHeaderCtnLLp);
                            commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            commentBooHeaderCtnLL.addView(imageView);

                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCommentCheerDescLL.setLayoutParams(userCheckinDescLLp);
                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" disagrees with this comment ");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCommentCheerDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCommentCheerDescLL.addView(displayDateText);

                            commentBooHeaderCtnLL.addView(userCommentCheerDescLL);

                            commentBooHeaderLL.addView(commentBooHeaderCtnLL);

                            buzzCtrLL.addView(commentBooHeaderLL);


                            LinearLayout commentBooFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
                            commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
                            commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);

                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commentDescCtrLLp.bottomMargin = UtilityClass.dynamicScalingForWidth(15);
                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            imageCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            imageCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(7);
                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                            imageCtrLL.setLayoutParams(imageCtrLLp);
                            ImageView image = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                    .dynamicScalingForWidth(40));
                            image.setLayoutParams(imageParams);
                            if (!commentorimgPath.equals("")) {
                                imageLoader.DisplayImage(commentorimgPath, image, UtilityClass.dynamicScalingForWidth(40), UtilityClass
                                        .dynamicScalingForWidth(40), R.drawable.profile_image2x);
                            } else {
                                image.setBackgroundResource(R.drawable.profile_image2x);
                            }
                            imageCtrLL.addView(image);
                            commentDescCtrLL.addView(imageCtrLL);

                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(175), LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzDetailsCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(5);
                            buzzDetailsCtrLLp.topMargin = UtilityClass.dynamicScalingForHeight(5);
                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                            TextView commentorNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            commentorNameText.setLayoutParams(commentorNameTextp);
                            commentorNameText.setText("@" + commentorUsername);
                            commentorNameText.setTypeface(fontBold);
                            commentorNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            commentorNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            commentorNameText.setLines(1);
                            buzzUserDetailsCtrLL.addView(commentorNameText);

                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams
                                    .WRAP_CONTENT);
                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                            TextView comment = new TextView(getActivity());
                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            comment.setText(commentorDesc);
                            comment.setTypeface(font);
                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            comment.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_14));
                            comment.setLayoutParams(commentp);
                            buzzCommentDetailsCtrLL.addView(comment);

                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                            commentBooFooterLL.addView(commentDescCtrLL);

                            buzzCtrLL.addView(commentBooFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("add-friend")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        JSONObject buzzDataObj = null;
                                        try {
                                            buzzDataObj = jsonObjectList.get(i);

                                            if (buzzDataObj != null) {
                                                if (index == i) {
                                                    // The index check sits inside the null check here,
                                                    // which has the same effect as in the other
                                                    // handlers. The profile opened is
                                                    // content.friend.user_id, passed through
                                                    // FriendProfileActivity.friendId.
                                                    String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
                                                    FriendProfileActivity.friendId = friendId;
                                                    Intent nextScreen = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);

                                                    getActivity().startActivity(nextScreen);
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            });
                            // The add-friend card shows only the top-level description text next
                            // to a fixed icon. No user photo is loaded for it.
                            String desc = buzzDataObj.getString("description");

                            LinearLayout addFriendHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams addFriendHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendHeaderLL.setLayoutParams(addFriendHeaderLLp);
                            addFriendHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            addFriendHeaderLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout addFriendHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams addFriendHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendHeaderCtnLL.setLayoutParams(addFriendHeaderCtnLLp);
                            addFriendHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            addFriendHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView addFriendImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams addFriendImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            addFriendImgp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            addFriendImg.setLayoutParams(addFriendImgp);
                            addFriendImg.setBackgroundResource(R.drawable.buzz_addfriend_btn2x);

                            addFriendHeaderCtnLL.addView(addFriendImg);

                            TextView addFriendText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchCheckinTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            addFriendText.setText(desc);
                            addFriendText.setTypeface(font);
                            addFriendText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            addFriendText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            addFriendText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            addFriendText.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            addFriendText.setLayoutParams(matchCheckinTextp);
                            addFriendHeaderCtnLL.addView(addFriendText);
                            addFriendHeaderLL.addView(addFriendHeaderCtnLL);

                            buzzCtrLL.addView(addFriendHeaderLL);
                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

/* =========== Tournament Follow ============= */
                        if (type.equals("tournament-follow")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        JSONObject buzzDataObj = null;
                                        try {
                                            buzzDataObj = jsonObjectList.get(i);

                                            if (buzzDataObj != null) {
                                                if (index == i) {
                                                    // The tournament screen receives
                                                    // content.tournament.tournament_id through the
                                                    // static TournamentActivity.id.
                                                    TournamentActivity.id = buzzDataObj.getJSONObject("content")
                                                            .getJSONObject("tournament").getString("tournament_id");

                                                    Intent nextScr = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
                                                    getActivity().startActivity(nextScr);
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            });
                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");
                            String displayDate = buzzDataObj.getString("display_date");

                            /*--------------- User details ------------------*/
                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            /*--------------- Tournament details ------------------*/
                            JSONObject tournamentJsonObject = mainContentJsonObject.getJSONObject("tournament");

                            String startTime = tournamentJsonObject.getString("start_date");
                            String endTime = tournamentJsonObject.getString("end_date");
                            String tournamentName = tournamentJsonObject.getString("name");

                            String startDateOfDate = "";
                            String startMonthOfDate = "";
                            String startYearOfDate = "";
                            String endDateOfDate = "";
                            String endMonthOfDate = "";
                            String endYearOfDate = "";

                            SimpleDateFormat dateFormat;
                            try {
                                dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                // "d" prints the day without padding, so day five shows as "5".
                                // The match card's "dd" shows it as "05".
                                DateFormat sdf = new SimpleDateFormat("d");
                                DateFormat sdf1 = new SimpleDateFormat("MMM");
                                DateFormat sdf2 = new SimpleDateFormat("yyyy");

                                Date startDate = dateFormat.parse
                                        (startTime);
                                startDateOfDate = sdf.format(startDate);
                                startMonthOfDate = sdf1.format(startDate);
                                startYearOfDate = sdf2.format(startDate);

                                Date endDate = dateFormat.parse
                                        (endTime);
                                endDateOfDate = sdf.format(endDate);
                                endMonthOfDate = sdf1.format(endDate);
                                endYearOfDate = sdf2.format(endDate);


                            } catch (ParseException ex) {
                                // On a ParseException, any field not yet set stays empty. A bad
                                // end_date alone gives texts such as "9-", the start month
                                // followed by "-", and the start year followed by "-". A bad
                                // start_date leaves all six empty, and the day text is just "-".
                                ex.printStackTrace();
                            }


                            LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
                            tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
                            tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            tournamentFollowHeaderCtnLL.addView(imageView);

                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setText("@" + userName);
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" is following this tournament");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            userCheckinDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            userCheckinDescLL.addView(displayDateText);

                            tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);

                            tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);

                            buzzCtrLL.addView(tournamentFollowHeaderLL);


                            LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentFollowFooterLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                            tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                            tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
                            tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);


                            LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(65),
                                    LinearLayout.LayoutParams
                                            .WRAP_CONTENT);
                            tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
                            tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            dateDescLL.setLayoutParams(dateDescLLp);
                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            dateDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView seriesDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesDateText.setLayoutParams(seriesDateTextp);
                            // The start and end day are always joined with "-", even when they are
                            // equal. Days 9 and 14 give "9-14", and a start and end on day 9 give
                            // "9-9".
                            seriesDateText.setText(startDateOfDate + "-" + endDateOfDate);
                            seriesDateText.setTypeface(fontBold);
                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesDateText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            seriesDateText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_25));
                            dateDescLL.addView(seriesDateText);

                            TextView seriesMonthText = new TextView(getActivity());
                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                            // The months are compared as formatted text. Equal months show once,
                            // for example "Mar", and different ones as "Mar-Apr". The same month
                            // in two different years also counts as equal here.
                            if (!startMonthOfDate.equals(endMonthOfDate)) {
                                startMonthOfDate = startMonthOfDate + "-" + endMonthOfDate;
                            }
                            seriesMonthText.setText(startMonthOfDate);
                            seriesMonthText.setTypeface(fontBold);
                            seriesMonthText.setTextColor(getActivity().getResources().getColor(R.color.orange));
                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            seriesMonthText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            dateDescLL.addView(seriesMonthText);


                            tournamentDateDescLL.addView(dateDescLL);

                            tournamentFollowFooterLL.addView(tournamentDateDescLL);

                            LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentDescCtrLL.setGravity(Gravity.RIGHT);
                            tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
                            tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

                            LinearLayout tournamentDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(130),
                                    LinearLayout.LayoutParams
                                            .WRAP_CONTENT);
                            tournamentDescLL.setLayoutParams(tournamentDescLLp);
                            tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                            tournamentDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView tournamentNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            tournamentNameText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            tournamentNameText.setLayoutParams(tournamentNameTextp);
                            tournamentNameText.setText(tournamentName);
                            tournamentNameText.setTypeface(fontBold);
                            tournamentNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            tournamentNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_20));
                            tournamentDescLL.addView(tournamentNameText);

                            TextView yearText = new TextView(getActivity());
                            LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            yearText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            yearText.setLayoutParams(yearTextp);
                            // Same rule as the months: one year when both match, "start-end" when
                            // they differ.
                            if (!startYearOfDate.equals(endYearOfDate)) {
                                startYearOfDate = startYearOfDate + "-" + endYearOfDate;
                            }
                            yearText.setText(startYearOfDate);
                            yearText.setTypeface(fontBold);
                            yearText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            yearText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            tournamentDescLL.addView(yearText);

                            tournamentDescCtrLL.addView(tournamentDescLL);

                            // ============ Navigation ==========

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                            navLL.addView(navImg);

                            tournamentDescCtrLL.addView(navLL);

                            tournamentFollowFooterLL.addView(tournamentDescCtrLL);

                            buzzCtrLL.addView(tournamentFollowFooterLL);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                        if (type.equals("bet")) {

                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll = (LinearLayout) v.getParent();


                                    int index = ll.indexOfChild(v);
                                    for (int i = 0; i < jsonObjectList.size(); i++) {
                                        if (index == i) {

                                            JSONObject buzzDataObj = null;
                                            try {
                                                buzzDataObj = jsonObjectList.get(i);

                                                if (buzzDataObj != null) {
                                                    // The bet entry's content.bet object supplies
                                                    // userbet_id. The dialog is shown first, then the id
                                                    // is assigned, then the activity starts.
                                                    JSONObject betJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("bet");

                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(getActivity());
                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.show();

                                                    BetPlayedReplyPostActivity.userBetId = betJsonObj.getString("userbet_id");
                                                    Intent nextScr = new
                                                            Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);

                                                    getActivity().startActivity(nextScr);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }
                                }
                            });
                            String displayDate = buzzDataObj.getString("display_date");

                            JSONObject mainContentJsonObject = buzzDataObj.getJSONObject("content");

                            JSONObject userJsonObject = mainContentJsonObject.getJSONObject("user");
                            String imagePath = userJsonObject.getString("photo");
                            String userName = userJsonObject.getString("username");

                            JSONObject betCheerJsonObject = mainContentJsonObject.getJSONObject("bet");
                            String team1 = betCheerJsonObject.getString("team1");
                            String team2 = betCheerJsonObject.getString("team2");
                            String ques = betCheerJsonObject.getString("question");
                            String answer = betCheerJsonObject.getString("answer");

                            betCheerJsonObject.getString("likes");
                            betCheerJsonObject.getString("dislikes");

                            LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
                            playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
                            playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

                            LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
                            playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                            playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);

                            ImageView imageView = new ImageView(getActivity());
                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                    .dynamicScalingForWidth(20));
                            imageViewp.setMargins(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            imageView.setLayoutParams(imageViewp);
                            if (!imagePath.equals("")) {
                                imageLoader.DisplayImage(imagePath, imageView, UtilityClass.dynamicScalingForWidth(20), UtilityClass
                                                .dynamicScalingForWidth(20),
                                        R.drawable.profile_image2x);
                            } else {
                                imageView.setBackgroundResource(R.drawable.profile_image2x);
                            }

                            playedBetHeaderCtnLL.addView(imageView);

                            LinearLayout playedBetDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetDescLL.setLayoutParams(playedBetDescLLp);
                            playedBetDescLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);

                            TextView descText = new TextView(getActivity());
                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            descText.setLayoutParams(descTextp);
                            descText.setText("@" + userName);
                            descText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            descText.setTypeface(fontBold);
                            descText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(descText);

                            TextView staticDescText = new TextView(getActivity());
                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            staticDescText.setLayoutParams(staticDescTextp);
                            staticDescText.setText(" played a question");
                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            staticDescText.setTypeface(font);
                            staticDescText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            commonTextLayout.addView(staticDescText);

                            playedBetDescLL.addView(commonTextLayout);

                            TextView displayDateText = new TextView(getActivity());
                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            displayDateText.setLayoutParams(displayDateTextp);
                            displayDateText.setText(displayDate);
                            displayDateText.setTypeface(font);
                            displayDateText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_10));
                            playedBetDescLL.addView(displayDateText);

                            playedBetHeaderCtnLL.addView(playedBetDescLL);

                            playedBetHeaderLL.addView(playedBetHeaderCtnLL);

                            buzzCtrLL.addView(playedBetHeaderLL);


                            LinearLayout playedBetCtr = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            playedBetCtr.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass
                                            .dynamicScalingForWidth(5),
                                    UtilityClass.dynamicScalingForWidth(5));
                            playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
                            playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
                            playedBetCtr.setLayoutParams(playedBetCtrp);
                            playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

                            LinearLayout matchNameLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(80), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameLL.setLayoutParams(matchNameLLp);
                            matchNameLL.setOrientation(LinearLayout.VERTICAL);

                            TextView matchNameText = new TextView(getActivity());
                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            matchNameText.setLayoutParams(matchNameTextp);
                            // The bet card shows "team1 vs team2", the question, and the answer,
                            // the answer in green.
                            matchNameText.setText(team1 + " vs " + team2);
                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            matchNameText.setTypeface(fontBold);
                            matchNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            matchNameText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            matchNameLL.addView(matchNameText);

                            playedBetCtr.addView(matchNameLL);

                            LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(120), LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
                            betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);

                            TextView quesText = new TextView(getActivity());
                            LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            quesText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            quesText.setLayoutParams(quesTextp);
                            quesText.setText(ques);
                            quesText.setTypeface(fontBold);
                            quesText.setPadding(0, UtilityClass.dynamicScalingForWidth(2), 0, 0);
                            quesText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                            quesText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                            quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.play_fragement_12));
                            betQuestionDescLL.addView(quesText);

                            TextView lockedOptionText = new TextView(getActivity());
                            LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            lockedOptionText.setLayoutParams(lockedOptionTextp);
                            lockedOptionText.setText(answer);
                            lockedOptionText.setTypeface(fontBold);
                            lockedOptionText.setPadding(0, 0, 0, UtilityClass.dynamicScalingForWidth(5));
                            lockedOptionText.setTextColor(getActivity().getResources().getColor(R.color.greanTextClr));
                            lockedOptionText.setTextSize(getActivity().getResources().getDimension(R.dimen.size_16));
                            betQuestionDescLL.addView(lockedOptionText);

                            playedBetCtr.addView(betQuestionDescLL);

                            LinearLayout betDescCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                                    .LayoutParams.WRAP_CONTENT);
                            betDescCtrLL.setGravity(Gravity.RIGHT);
                            betDescCtrLL.setLayoutParams(betDescCtrLLp);
                            betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

                            LinearLayout navLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                    .LayoutParams
                                    .MATCH_PARENT);
                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                            navLLp.setMargins(UtilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                            navLL.setLayoutParams(navLLp);
                            navLL.setOrientation(LinearLayout.VERTICAL);

                            ImageView navImg = new ImageView(getActivity());
                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(10), UtilityClass
                                    .dynamicScalingForHeight(10));
                            navImg.setLayoutParams(navImgp);
                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                            navLL.addView(navImg);

                            betDescCtrLL.addView(navLL);

                            playedBetCtr.addView(betDescCtrLL);

                            buzzCtrLL.addView(playedBetCtr);

                            moreBuzzContainerLL.addView(buzzCtrLL);
                        }

                    } catch (Exception e) {
                        // Logged per entry; the loop goes on with the next entry.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the per-entry loop: a wrong data type, a missing "data"
            // array, or a null list.
            e.printStackTrace();
        }
    }
}
