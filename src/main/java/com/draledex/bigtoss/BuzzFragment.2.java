package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(11)
@SuppressWarnings({ "deprecation" })
public class BuzzFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {

    // appendBuzzData acts only when this equals 1.
    int mCurrentPage;

    private View v;

    private LinearLayout moreBuzzContainerLL;

    // Chooses which of the two temporary containers takes this call's cards. It flips after each
    // build that has a non-empty list.
    private boolean isEvenCallForLoadMore = false;

    // Gate for appendBuzzData. When false, a response is dropped without touching the list or the
    // views.
    private boolean serverStatusForMoreCallFriends;

    // Static, so it is shared by every instance of this fragment and lives past its view. It is
    // cleared and refilled on each build and attached to moreBuzzContainerLL at the end.
    private static LinearLayout moreBuzzFriendsPageCtrLL;
    // Static. Holds the "datetime" of the last entry in the accumulated list after a build, and is
    // kept across instances.
    private static String lastChildTime = "";
    static String matchId;
    // Buzz entries; their "type" is e.g. comment, news-share, match-follow, trophy, comment-cheer, comment-boo, bet
    private static ArrayList<JSONObject> jsonObjectList;

    // Its context supplies most of the colours used in the cards, so it must be set before any
    // build.
    private ViewGroup container;
    private Typeface font, fontBold;
    // Supplies every pixel size and margin here through dynamicScalingForWidth and
    // dynamicScalingForHeight.
    private ModifiedUtilityClass utilityClass;
    // Loads remote profile photos into ImageViews. It is used only when the photo path is not
    // empty.
    private ImageLoader imageLoader;
    // Serialised into the extras for the comment, comment-reply, cheer and boo taps. If it is
    // null, toString throws inside the handler's try block. No screen opens, and the card stays
    // clickable because the click lock is applied after the bundle is filled.
    private JSONObject userJsonObj;

    // Appends the loaded entries and builds cards for every entry after the first 15
    private void appendBuzzData(Object result) {

        // Must run on the main thread with the fragment attached. Every card is a view created
        // from getActivity(), and container, fonts, utilityClass and imageLoader must all be set
        // beforehand.
        Log.d("append", "mCurrentPage 1 "+mCurrentPage);

        // Only page 1 is handled. For any other page value the method logs and returns with no
        // change to the list or the views.
        if(mCurrentPage==1){

            // The outer try covers the cast, the array read, the clearing of views and the final
            // attach. One failure there ends the whole build, while failures inside a single entry
            // are caught per entry further down.
            try {

                Log.d("append", "mCurrentPage 2 "+mCurrentPage);

                // When the server status flag is false, the response is ignored completely, with
                // no append and no view changes.
                if (serverStatusForMoreCallFriends) {
                    // The result must be a JSONObject. Any other type throws ClassCastException,
                    // which the outer catch absorbs, and the call then changes nothing.
                    JSONObject buzzJsonObject = (JSONObject) result;
                        // getJSONArray throws when "data" is missing or is not an array. The outer
                        // catch takes it, so nothing is appended and the views are left untouched.
                        JSONArray buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
                        if (buzzMoreJsonArray != null) {
                            // Entries are appended, never replaced or de-duplicated. If the same
                            // response arrives twice, its entries are added twice and each gets
                            // its own card. An element that is not a JSON object throws inside the
                            // inner try and is skipped, and the rest of the array is still added.
                            for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
                                try {
                                    jsonObjectList.add(buzzMoreJsonArray.getJSONObject(i));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        // Clears the shared page container before the rebuild. Every card from
                        // index 15 is created again below, so without this the cards from earlier
                        // calls would appear twice. If anything fails after this point, the
                        // container stays empty until the next call.
                        moreBuzzFriendsPageCtrLL.removeAllViews();
                        if (jsonObjectList.size() > 0) {

                            LinearLayout tempMainCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tempMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            tempMainCtrLL.setOrientation(LinearLayout.VERTICAL);
                            tempMainCtrLL.setLayoutParams(tempMainCtrLLp);

                            LinearLayout temp2MainCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams temp2MainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            temp2MainCtrLL.setOrientation(LinearLayout.VERTICAL);
                            temp2MainCtrLL.setLayoutParams(temp2MainCtrLLp);

                            LinearLayout tempCtrLL = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                            tempCtrLL.setOrientation(LinearLayout.VERTICAL);
                            tempCtrLL.setLayoutParams(tempCtrLLp);

                            // Only entries from index 15 to the end become cards here. With 22
                            // entries, indices 15 to 21 are built, giving 7 cards. With 15 or
                            // fewer entries the loop body never runs, but one empty container is
                            // still attached below. Because the list is static and only grows,
                            // each call rebuilds every entry from 15 onward, including the ones an
                            // earlier call already built.
                            for (int i = 15; i < jsonObjectList.size(); i++) {
                                try {
                                    JSONObject buzzDataObj = jsonObjectList.get(i);
                                    if (buzzDataObj != null) {

                                        // An entry without "type" throws here and is skipped with
                                        // no card. Because it adds no child, positions of later
                                        // cards no longer match their list indices.
                                        String type = buzzDataObj.getString("type");

                                        // Only the last entry of the whole list records its time.
                                        // With 22 entries that is index 21. The value comes from
                                        // the accumulated list, not from the response just
                                        // appended, although the two are the same when this call
                                        // added at least one entry.
                                        if (i+1 == jsonObjectList.size()) {
                                            // A last entry without "datetime" throws here, before
                                            // its card is built. That entry gets no card and
                                            // lastChildTime keeps its previous value.
                                            lastChildTime = buzzDataObj.getString("datetime");
                                            Log.d("time", lastChildTime+" <= more friends");
                                        }

                                        // A fresh container is built for each entry, and it is the
                                        // view that receives the tap listener. It is clickable so
                                        // that taps on its children reach that listener.
                                        LinearLayout buzzCtrLL = new LinearLayout(getActivity());
                                        LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                        buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
                                        buzzCtrLL.setLayoutParams(buzzCtrLLp);
                                        buzzCtrLL.setClickable(true);

                                        // The type checks are separate ifs rather than else-ifs,
                                        // but type is a single string, so at most one branch runs
                                        // per entry. An entry whose type matches none of them adds
                                        // no child. That changes how child positions relate to
                                        // list indices for every card after it.
                                        if (type.equals("comment")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    // The parent must be a LinearLayout or this cast
                                                    // throws ClassCastException. That is outside the try
                                                    // below, so it is not caught in this handler.
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // This loop only finds the index equal to position
                                                    // plus 15, so it works as a bounds check on that
                                                    // index.
                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        // The tapped card's position in its parent plus 15
                                                        // gives the list index. Position 0 maps to entry 15,
                                                        // and position 2 maps to entry 17. This only lines
                                                        // up while every entry from 15 onward has added
                                                        // exactly one child to the same container, in list
                                                        // order. If an entry adds no child, because its type
                                                        // is not handled or an exception is thrown, every
                                                        // later card maps to a different entry. If position
                                                        // plus 15 reaches the list size, the loop finds no
                                                        // match and the tap does nothing.
                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // If the fragment is no longer attached,
                                                                    // getActivity() is null. The NullPointerException is
                                                                    // caught below and nothing starts.
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    // A "comment" entry keeps its id at top level under
                                                                    // "commentId". The reply, cheer and boo entries read
                                                                    // content.comment.comment_id instead.
                                                                    b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    // A boolean extra set next to the bundle. It arrives
                                                                    // in the same intent under the key "HIDE".
                                                                    newIntent.putExtra("HIDE", true);

                                                                    // Clickability is switched off before startActivity,
                                                                    // so a second tap that arrives before the new screen
                                                                    // opens is ignored.
                                                                    v.setClickable(false);
                                                                    // Created inside onClick, which runs on the main
                                                                    // thread, so the handler binds to the main looper
                                                                    // and the re-enable also runs on the UI thread.
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);


                                                                    // Started through the activity. If the fragment has
                                                                    // been detached, getActivity() is null and the
                                                                    // exception is caught below.
                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // The static field is overwritten for every entry, so
                                            // at the moment of the create call below it refers to
                                            // this entry's container. It is set after the listener
                                            // so the container already carries the listener when
                                            // the card builder runs.
                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            if (userJsonObj != null) {
                                                Log.d("isNull", "No");
                                            } else {
                                                Log.d("isNull", "Yes");
                                            }


                                            // The flag decides which of the two per-call
                                            // containers receives this card. All cards in one call
                                            // go to the same container, because the flag flips
                                            // only after the loop.
                                            if(isEvenCallForLoadMore){
                                                // Each card comes from a new BuzzCardsCreater given
                                                // the whole list and the index, so the builder reads
                                                // the entry itself.
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createCommentCard(jsonObjectList, i));
                                            }
                                        }

                                        if (type.equals("trophy")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        // Same position-plus-15 mapping as the comment card.
                                                        // Position 1 maps to entry 16.
                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The trophy id sits at content.trophy.trophy_id. If
                                                                    // either object is missing, this throws, is caught,
                                                                    // and the tap opens nothing.
                                                                    JSONObject userTrophyJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("trophy");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), TrophyDetailsActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    // Passed under the key "trophy_id", the same name
                                                                    // the server uses.
                                                                    b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
                                                                    newIntent.putExtras(b);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    // Started through the fragment rather than the
                                                                    // activity. Fragment.startActivity throws
                                                                    // IllegalStateException when the fragment is not
                                                                    // attached, and the catch below takes it.
                                                                    startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // Overwritten with this entry's container before the
                                            // trophy card is created.
                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;




                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createTrophyCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createTrophyCard(jsonObjectList, i));
                                            }
                                        }

                                        if (type.equals("news-share")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        // Same position-plus-15 mapping. Position 0 maps to
                                                        // entry 15.
                                                        if ((childIndex + 15) == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The news id sits at content.news.news_id and is
                                                                    // passed under "newsId".
                                                                    JSONObject newsJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("news");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), NewsDescriptionActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("newsId", newsJsonObject.getString("news_id"));
                                                                    newIntent.putExtras(b);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }


                                            });

                                            // Overwritten with this entry's container before the
                                            // news card is created.
                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createNewsCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createNewsCard(jsonObjectList, i));
                                            }
                                        }

                                        if (type.equals("comment-reply")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The loop starts at 0 here, not 15, and compares
                                                    // the position with the index directly.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        // Here the child position is used as the list index
                                                        // directly, with no offset added. Position 2 selects
                                                        // entry 2, whatever entry the card itself was built
                                                        // from.
                                                        if (childIndex == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The reply opens the original comment, read from
                                                                    // content.comment.comment_id.
                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                                    Bundle b = new Bundle();
                                                                    // The key matches the one used by the comment card,
                                                                    // so the same screen receives both.
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);

                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // Every key read here must exist. A missing key
                                            // throws, and the inner catch skips the entry after
                                            // its listener has been set. The container is then
                                            // discarded, and no child is added for this entry.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            // content.user is the person who replied. Their photo
                                            // and name appear in the small header.
                                            JSONObject replyOwnerJsonObject = contentJsonObject.getJSONObject("user");
                                            String replyOwnerImagePath = replyOwnerJsonObject.getString("photo");
                                            String replyOwnerName = replyOwnerJsonObject.getString("username");

                                            // content.comment is the comment that was replied to.
                                            // Its author's photo, name and text fill the footer.
                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String imgPath = userCommentJsonObject.getString("photo");
                                            String userName = userCommentJsonObject.getString("username");
                                            String userComment = userCommentJsonObject.getString("content");

                                            // Header band with the shadow background. It holds the
                                            // 20-unit avatar, the "@name replied" line and the
                                            // display date.
                                            LinearLayout commentReplyHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
                                            commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentReplyHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
                                            commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            // The avatar is square: dynamicScalingForWidth(20) is
                                            // used for both width and height, so it keeps its
                                            // shape on any screen.
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            // An empty photo path skips the loader and shows the
                                            // bundled default profile image as the background.
                                            if (!replyOwnerImagePath.equals("")) {
                                                imageLoader.DisplayImage(replyOwnerImagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                // Casting to BitmapDrawable requires the
                                                // profile_image2x resource to be a bitmap. Any other
                                                // drawable type throws, and the entry is skipped.
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                // Set as the background, not as the image source,
                                                // while the loaded photo goes through imageLoader.
                                                // The two paths fill different layers of the
                                                // ImageView.
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentReplyHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            // An "@" prefix is added to every user name shown in
                                            // these cards.
                                            descText.setText("@" + replyOwnerName);
                                            descText.setTypeface(fontBold);
                                            // Shadow with radius 1, no horizontal offset and 1
                                            // pixel downward, in white. The same setting is
                                            // repeated on most text views in this file.
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            // getDimension already returns pixels, so the size is
                                            // set in PX. Using the default sp unit would scale the
                                            // value a second time.
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            // The leading space separates the text from the bold
                                            // user name, which is a separate TextView on the same
                                            // row.
                                            staticDescText.setText(" replied to this comment");
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);

                                            buzzCtrLL.addView(commentReplyHeaderLL);


                                            // Footer band with the plain background colour. It
                                            // holds the commenter's larger avatar and the comment
                                            // text.
                                            LinearLayout commentReplyFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
                                            commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // The bottom margin adds space under the comment row
                                            // inside the footer.
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            ImageView image = new ImageView(getActivity());
                                            // The commenter avatar is twice the header avatar's
                                            // size: 40 units against 20, scaled by width on both
                                            // sides.
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            if (!imgPath.equals("")) {
                                                imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            // The text column has a fixed scaled width of 175
                                            // rather than MATCH_PARENT, so long comments wrap
                                            // inside it.
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView userNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userNameText.setLayoutParams(userNameTextp);
                                            userNameText.setText("@" + userName);
                                            userNameText.setTypeface(fontBold);
                                            userNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            userNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            // The user name is kept to a single line so that long
                                            // names do not push the comment text down.
                                            userNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(userNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(userComment);
                                            comment.setTypeface(font);

                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                                            commentDescCtrLL.addView(imageCtrLL);
                                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                                            commentReplyFooterLL.addView(commentDescCtrLL);

                                            buzzCtrLL.addView(commentReplyFooterLL);


                                            // The hand-built reply card is added directly. It uses
                                            // no BuzzCardsCreater, and the static field is not
                                            // updated for it.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                        /////Match Follow buzz creater

                                        if (type.equals("match-follow")) {

                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position is used as the list index with no
                                                    // offset, as for comment-reply.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if (childIndex == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("match");
                                                                    // The intent below carries no extras. The match id
                                                                    // reaches the next screen only through these static
                                                                    // fields, so they must be set before startActivity.
                                                                    PlayFragment.matchId = commentJsonObj.getString("match_id");
                                                                    // Set on every match tap. Nothing in this fragment
                                                                    // resets it.
                                                                    utilityClass.onPlayBetPage = true;
                                                                    String matchId = commentJsonObj.getString("match_id");
                                                                    NewPlayActivity.matchId = matchId;
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });


                                            // Every key read here must exist, or the entry is
                                            // skipped with no card.
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject matchJsonObject = contentJsonObject.getJSONObject("match");
                                            // The status string drives the colour choice below.
                                            // Only the exact lowercase value "live" counts as
                                            // live.
                                            String status = matchJsonObject.getString("status");


                                            String matchDesc = matchJsonObject.getString("description");
                                            String matchVanue = matchJsonObject.getString("venue");
                                            String startDate = matchJsonObject.getString("start_time");

                                            String team1 = matchJsonObject.getString("team1");
                                            String team2 = matchJsonObject.getString("team2");
                                            // Built once and shown in the header text. The footer
                                            // title builds the same string again.
                                            String matchName = team1 + " vs " + team2;

                                            String dateOfStartDate = "";
                                            String startMonth = "";

                                            try {
                                                // Expects a start time like "yyyy-MM-dd hh:mm:ss"
                                                // and keeps only the two-digit day of the month. Day
                                                // 7 becomes "07".
                                                DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                                                DateFormat date = new SimpleDateFormat("dd", Locale.getDefault());
                                                Date startD = f.parse(startDate);
                                                dateOfStartDate = date.format(startD);
                                            } catch (ParseException e1) {
                                                e1.printStackTrace();
                                            }

                                            // Header band with the shadow background, as for the
                                            // other hand-built cards.
                                            LinearLayout matchFollowHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
                                            matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout matchFollowHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
                                            matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            matchFollowHeaderCtnLL.addView(imageView);

                                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);


                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);


                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            // Reads "@user is following Team1 vs Team2" across two
                                            // TextViews.
                                            staticDescText.setText(" is following " + matchName);
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCheckinDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCheckinDescLL.addView(displayDateText);

                                            matchFollowHeaderCtnLL.addView(userCheckinDescLL);

                                            matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);

                                            buzzCtrLL.addView(matchFollowHeaderLL);


                                            LinearLayout matchFollowFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // The footer is padded by 5 scaled units on all sides.
                                            matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                                            matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                                            matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
                                            matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            LinearLayout matchDateDescLL = new LinearLayout(getActivity());
                                            // The date column has a fixed scaled width of 50 with
                                            // a left margin of 5.
                                            LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDateDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            matchDateDescLL.setLayoutParams(matchDateDescLLp);
                                            matchDateDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            dateDescLL.setLayoutParams(dateDescLLp);
                                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            dateDescLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView seriesDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesDateText.setLayoutParams(seriesDateTextp);
                                            seriesDateText.setText(dateOfStartDate);
                                            seriesDateText.setTypeface(fontBold);
                                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            // A live match shows its day in green. Every other
                                            // status shows it in orange.
                                            if (status.equals("live")) {
                                                seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            // This size has no unit argument, so it is taken as
                                            // sp, unlike the PX sizes taken from dimension
                                            // resources.
                                            seriesDateText.setTextSize(25);
                                            dateDescLL.addView(seriesDateText);

                                            TextView seriesMonthText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                                            seriesMonthText.setText(startMonth);
                                            seriesMonthText.setTypeface(fontBold);
                                            if (status.equals("live")) {
                                                seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            // 20 sp, also in sp rather than PX.
                                            seriesMonthText.setTextSize(20);
                                            dateDescLL.addView(seriesMonthText);

                                            matchDateDescLL.addView(dateDescLL);

                                            matchFollowFooterLL.addView(matchDateDescLL);

                                            LinearLayout matchDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                                            matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);


                                            LinearLayout matchDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            matchDescLL.setLayoutParams(matchDescLLp);
                                            matchDescLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView matchNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameText.setLayoutParams(matchNameTextp);
                                            // The match title is built the same way as matchName
                                            // above.
                                            matchNameText.setText(team1 + " vs " + team2);
                                            matchNameText.setTypeface(fontBold);
                                            matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchNameText.setTextSize(20);
                                            matchDescLL.addView(matchNameText);



                                            TextView matchDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchDescText.setLayoutParams(matchDescTextp);
                                            matchDescText.setText(matchDesc);
                                            matchDescText.setTypeface(fontBold);
                                            matchDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            matchDescLL.addView(matchDescText);

                                            TextView venueText = new TextView(getActivity());
                                            LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            venueText.setLayoutParams(venueTextp);
                                            venueText.setText(matchVanue);
                                            venueText.setTypeface(fontBold);
                                            venueText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            venueText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            matchDescLL.addView(venueText);

                                            matchDescCtrLL.addView(matchDescLL);

                                            LinearLayout navCtrLL = new LinearLayout(getActivity());
                                            // Fills the rest of the footer row, so its right
                                            // gravity pins the status and arrow to the right edge.
                                            LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navCtrLL.setGravity(Gravity.RIGHT);
                                            navCtrLL.setLayoutParams(navCtrLLp);
                                            navCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navAndStatusLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            navAndStatusLL.setGravity(Gravity.RIGHT);
                                            navAndStatusLL.setLayoutParams(navAndStatusLLp);
                                            navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

                                            TextView statusText = new TextView(getActivity());
                                            LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            statusText.setLayoutParams(statusTextp);
                                            // Uppercased with the device default locale, so "live"
                                            // is shown as "LIVE".
                                            statusText.setText(status.toUpperCase(Locale.getDefault()));
                                            statusText.setTypeface(fontBold);
                                            statusText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            // Same live/other colour rule as the date above.
                                            if (status.equals("live")) {
                                                statusText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            } else {
                                                statusText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            }
                                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            navAndStatusLL.addView(statusText);

                                            ImageView navImg = new ImageView(getActivity());
                                            // The arrow is 10 by 10, with width scaled by width
                                            // and height scaled by height, so it can become
                                            // non-square on some screens.
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
                                            navImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            navImg.setLayoutParams(navImgp);
                                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                                            navAndStatusLL.addView(navImg);

                                            navLL.addView(navAndStatusLL);
                                            navCtrLL.addView(navLL);
                                            matchDescCtrLL.addView(navCtrLL);

                                            matchFollowFooterLL.addView(matchDescCtrLL);


                                            buzzCtrLL.addView(matchFollowFooterLL);

                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }
                                        if (type.equals("comment-cheer")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position is used as the list index with no
                                                    // offset.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if (childIndex == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // A cheer opens the comment that was cheered, from
                                                                    // content.comment.comment_id.
                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);

                                                                    Bundle b = new Bundle();
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });



                                            // Every key read here must exist, or the entry is
                                            // skipped with no card.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            // content.user is the person who cheered. Their photo
                                            // and name appear in the header.
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");


                                            // content.comment is the cheered comment. Its author's
                                            // photo, name and text fill the footer.
                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String commentorImgPath = userCommentJsonObject.getString("photo");
                                            String commentorUserName = userCommentJsonObject.getString("username");
                                            String commentorComment = userCommentJsonObject.getString("content");

                                            LinearLayout commentCheerHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
                                            commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentCheerHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerHeaderCtnLL.setLayoutParams(commentCheerHeaderCtnLLp);
                                            commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentCheerHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setText("@" + userName);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            // Leading space separates this text from the bold name
                                            // beside it.
                                            staticDescText.setText(" agrees with this comment");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);

                                            buzzCtrLL.addView(commentCheerHeaderLL);


                                            LinearLayout commentCheerFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
                                            commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            // An empty commenter photo path falls back to the
                                            // bundled default image as the background.
                                            if (!commentorImgPath.equals("")) {
                                                imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView commentorNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentorNameText.setLayoutParams(commentorNameTextp);
                                            commentorNameText.setText("@" + commentorUserName);
                                            commentorNameText.setTypeface(fontBold);
                                            commentorNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            commentorNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(commentorNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(commentorComment);
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTypeface(font);
                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                                            commentDescCtrLL.addView(imageCtrLL);
                                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                                            commentCheerFooterLL.addView(commentDescCtrLL);

                                            buzzCtrLL.addView(commentCheerFooterLL);


                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                        if (type.equals("comment-boo")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position is used as the list index with no
                                                    // offset.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if (childIndex == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // A boo opens the comment that was booed, from
                                                                    // content.comment.comment_id.
                                                                    JSONObject commentJsonObj = buzzDataObj.getJSONObject("content").getJSONObject("comment");

                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), ReplyPostActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
                                                                    b.putString("loginUserJsonObject", userJsonObj.toString());
                                                                    newIntent.putExtras(b);
                                                                    newIntent.putExtra("HIDE", true);

                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // Every key read here must exist, or the entry is
                                            // skipped with no card.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            // content.user is the person who booed.
                                            // content.comment below is the booed comment.
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");


                                            JSONObject userCommentJsonObject = contentJsonObject.getJSONObject("comment");
                                            String commentorImgPath = userCommentJsonObject.getString("photo");
                                            String commentorUserName = userCommentJsonObject.getString("username");
                                            String commentorComment = userCommentJsonObject.getString("content");

                                            LinearLayout commentBooHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
                                            commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout commentBooHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooHeaderCtnLL.setLayoutParams(commentBooHeaderCtnLLp);
                                            commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            commentBooHeaderCtnLL.addView(imageView);

                                            LinearLayout userCommentCheerDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
                                            userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            // This text has both a leading and a trailing space,
                                            // unlike the cheer text.
                                            staticDescText.setText(" disagrees with this comment ");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCommentCheerDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCommentCheerDescLL.addView(displayDateText);

                                            commentBooHeaderCtnLL.addView(userCommentCheerDescLL);

                                            commentBooHeaderLL.addView(commentBooHeaderCtnLL);

                                            buzzCtrLL.addView(commentBooHeaderLL);


                                            LinearLayout commentBooFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
                                            commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
                                            commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);


                                            LinearLayout commentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
                                            commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                                            commentDescCtrLL.setLayoutParams(commentDescCtrLLp);

                                            LinearLayout imageCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
                                            imageCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            imageCtrLL.setLayoutParams(imageCtrLLp);

                                            ImageView image = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
                                            image.setLayoutParams(imageParams1);

                                            // An empty commenter photo path falls back to the
                                            // bundled default image as the background.
                                            if (!commentorImgPath.equals("")) {
                                                imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                image.setBackgroundDrawable(drawable);
                                            }

                                            imageCtrLL.addView(image);

                                            LinearLayout buzzDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
                                            buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
                                            buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);

                                            LinearLayout buzzUserDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                                            buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);

                                            TextView commentorNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commentorNameText.setLayoutParams(commentorNameTextp);
                                            commentorNameText.setText("@" + commentorUserName);
                                            commentorNameText.setTypeface(fontBold);
                                            commentorNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            commentorNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            commentorNameText.setLines(1);

                                            buzzUserDetailsCtrLL.addView(commentorNameText);


                                            LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
                                            buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView comment = new TextView(getActivity());
                                            LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            comment.setText(commentorComment);
                                            comment.setTypeface(font);
                                            comment.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
                                            comment.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_14));
                                            comment.setLayoutParams(commentp);
                                            buzzCommentDetailsCtrLL.addView(comment);

                                            buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
                                            buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);

                                            commentDescCtrLL.addView(imageCtrLL);
                                            commentDescCtrLL.addView(buzzDetailsCtrLL);

                                            commentBooFooterLL.addView(commentDescCtrLL);

                                            buzzCtrLL.addView(commentBooFooterLL);


                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                        if (type.equals("add-friend")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The loop starts at 15, and the lookup runs inside
                                                    // the try for every index. Only position plus 15
                                                    // acts: position 3 opens entry 18.
                                                    for (int i = 15; i < jsonObjectList.size(); i++) {

                                                        try {
                                                            JSONObject buzzDataObj = jsonObjectList.get(i);
                                                            if (buzzDataObj != null) {


                                                                if ((childIndex + 15) == i) {
                                                                    // The friend id is read from content.friend.user_id
                                                                    // and passed under "friendId".
                                                                    String friendId = buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("friendId", friendId);
                                                                    newIntent.putExtras(b);


                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                }
                                            });

                                            // Overwritten with this entry's container before the
                                            // add-friend card is created.
                                            BuzzCardsCreater.buzzCtrLL = buzzCtrLL;

                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(new BuzzCardsCreater(getActivity()).createAddFriendCard(jsonObjectList, i));
                                            }else{
                                                temp2MainCtrLL.addView(new BuzzCardsCreater(getActivity()).createAddFriendCard(jsonObjectList, i));
                                            }
                                        }

                                        if (type.equals("tournament-follow")) {

                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position is used as the list index with no
                                                    // offset.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        try {
                                                            JSONObject buzzDataObj = jsonObjectList.get(i);
                                                            if (buzzDataObj != null) {


                                                                if (childIndex == i) {
                                                                    // The tournament id is handed over through the
                                                                    // static TournamentActivity.id, not through an
                                                                    // intent extra, so it must be set before
                                                                    // startActivity.
                                                                    TournamentActivity.id = buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), TournamentActivity.class);


                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);

                                                                }

                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            });


                                            // Every key read here must exist, or the entry is
                                            // skipped with no card.
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject tournamentJsonObject = contentJsonObject.getJSONObject("tournament");

                                            // Both dates are expected in the "yyyy-MM-dd hh:mm:ss"
                                            // pattern used for parsing below.
                                            String startDate = tournamentJsonObject.getString("start_date");
                                            String endDate = tournamentJsonObject.getString("end_date");

                                            String tournamentName = tournamentJsonObject.getString("name");

                                            String dateOfStartDate = "";
                                            String dateOfEndDate = "";
                                            String startMonth = "";
                                            String endMonth = "";

                                            String startYear = "";
                                            String endYear = "";

                                            try {
                                                DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                                                // "d" gives the day without zero padding, unlike the
                                                // "dd" used for match cards. Day 5 is shown as "5".
                                                DateFormat date = new SimpleDateFormat("d", Locale.getDefault());
                                                // "MMM" gives the short month name in the device's
                                                // default locale.
                                                DateFormat month = new SimpleDateFormat("MMM", Locale.getDefault());
                                                DateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
                                                // If the start date fails to parse, the end date is
                                                // never parsed, and all six labels keep their
                                                // initial values.
                                                Date startD = f.parse(startDate);
                                                dateOfStartDate = date.format(startD);
                                                startMonth = month.format(startD);
                                                startYear = year.format(startD);
                                                // If only the end date fails, the start labels are
                                                // already filled and the end labels stay as they
                                                // were.
                                                Date endD = f.parse(endDate);
                                                dateOfEndDate = date.format(endD);
                                                endMonth = month.format(endD);
                                                endYear = year.format(endD);
                                            } catch (ParseException e1) {
                                                e1.printStackTrace();
                                            }

                                            LinearLayout tournamentFollowHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
                                            tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
                                            tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            tournamentFollowHeaderCtnLL.addView(imageView);

                                            LinearLayout userCheckinDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
                                            userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);


                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setText("@" + userName);
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" is following this tournament");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            userCheckinDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            userCheckinDescLL.addView(displayDateText);

                                            tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);

                                            tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);

                                            buzzCtrLL.addView(tournamentFollowHeaderLL);


                                            LinearLayout tournamentFollowFooterLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
                                            tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
                                            tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
                                            tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            LinearLayout tournamentDateDescLL = new LinearLayout(getActivity());
                                            // The date column is 65 scaled units wide, wider than
                                            // the match card's 50, to fit a day range.
                                            LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
                                            tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout dateDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            dateDescLL.setLayoutParams(dateDescLLp);
                                            dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            dateDescLL.setOrientation(LinearLayout.VERTICAL);



                                            TextView seriesDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesDateText.setLayoutParams(seriesDateTextp);
                                            // Days are always joined as a range. A start day of 5
                                            // and an end day of 12 show "5-12", and a one-day
                                            // tournament shows "5-5".
                                            seriesDateText.setText(dateOfStartDate + "-" + dateOfEndDate);
                                            seriesDateText.setTypeface(fontBold);
                                            seriesDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            // Tournament dates are always orange. There is no live
                                            // check as there is for matches.
                                            seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            seriesDateText.setTextSize(25);
                                            dateDescLL.addView(seriesDateText);

                                            TextView seriesMonthText = new TextView(getActivity());
                                            LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            seriesMonthText.setLayoutParams(seriesMonthTextp);
                                            // The months are joined only when they differ. A
                                            // tournament within one month shows a single name, and
                                            // one that crosses a month boundary shows two names
                                            // joined by a hyphen.
                                            if (!startMonth.equals(endMonth)) {
                                                startMonth = startMonth + "-" + endMonth;
                                            }
                                            seriesMonthText.setText(startMonth);
                                            seriesMonthText.setTypeface(fontBold);
                                            seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
                                            seriesMonthText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            seriesMonthText.setTextSize(20);
                                            dateDescLL.addView(seriesMonthText);

                                            tournamentDateDescLL.addView(dateDescLL);

                                            tournamentFollowFooterLL.addView(tournamentDateDescLL);

                                            LinearLayout tournamentDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDescCtrLL.setGravity(Gravity.RIGHT);
                                            tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
                                            tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);


                                            LinearLayout tournamentDescLL = new LinearLayout(getActivity());
                                            // The name column has a fixed scaled width of 130 with
                                            // centred content, so long names wrap inside it.
                                            LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentDescLL.setLayoutParams(tournamentDescLLp);
                                            tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                                            tournamentDescLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView tournamentNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tournamentNameText.setGravity(Gravity.CENTER);
                                            tournamentNameText.setLayoutParams(tournamentNameTextp);
                                            tournamentNameText.setText(tournamentName);
                                            tournamentNameText.setTypeface(fontBold);
                                            tournamentNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            tournamentNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            tournamentNameText.setTextSize(20);
                                            tournamentDescLL.addView(tournamentNameText);

                                            TextView yearText = new TextView(getActivity());
                                            LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            yearText.setGravity(Gravity.CENTER);
                                            yearText.setLayoutParams(yearTextp);
                                            // Years are joined only when they differ, the same
                                            // rule as for months.
                                            if (!startYear.equals(endYear)) {
                                                startYear = startYear + "-" + endYear;
                                            }
                                            yearText.setText(startYear);
                                            yearText.setTypeface(fontBold);
                                            yearText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            yearText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            tournamentDescLL.addView(yearText);

                                            tournamentDescCtrLL.addView(tournamentDescLL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            ImageView navImg = new ImageView(getActivity());
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
                                            navImg.setLayoutParams(navImgp);
                                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                                            navLL.addView(navImg);

                                            tournamentDescCtrLL.addView(navLL);

                                            tournamentFollowFooterLL.addView(tournamentDescCtrLL);


                                            buzzCtrLL.addView(tournamentFollowFooterLL);

                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                        if (type.equals("bet")) {
                                            buzzCtrLL.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {

                                                    LinearLayout parent = (LinearLayout)v.getParent();
                                                    int childIndex = parent.indexOfChild(v);


                                                    // The position is used as the list index with no
                                                    // offset.
                                                    for (int i = 0; i < jsonObjectList.size(); i++) {

                                                        if (childIndex == i) {
                                                            try {
                                                                JSONObject buzzDataObj = jsonObjectList.get(i);
                                                                if (buzzDataObj != null) {

                                                                    // The bet id is read from content.bet.userbet_id.
                                                                    JSONObject betJsonObject = buzzDataObj.getJSONObject("content").getJSONObject("bet");

                                                                    // The progress dialog is created and shown from this
                                                                    // fragment but stored in a static field of the
                                                                    // target activity. This handler never dismisses it.
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(getActivity());
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
                                                                    BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
                                                                    // The bet id is passed through this static field
                                                                    // rather than an extra. It is set before
                                                                    // startActivity below.
                                                                    BetPlayedReplyPostActivity.userBetId = betJsonObject.getString("userbet_id");
                                                                    Intent newIntent = new Intent(getActivity().getBaseContext(), BetPlayedReplyPostActivity.class);
                                                                    // This intent carries only the "HIDE" extra.
                                                                    // Everything else travels through the static fields
                                                                    // set above.
                                                                    newIntent.putExtra("HIDE", true);
                                                                    v.setClickable(false);
                                                                    Handler handler = new Handler();
                                                                    // Blocks repeated taps for one second
                                                                    Runnable r = new Runnable() {
                                                                        public void run() {
                                                                            v.setClickable(true);
                                                                        }
                                                                    };

                                                                    handler.postDelayed(r, 1000);

                                                                    getActivity().startActivity(newIntent);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            });

                                            // Every key read here must exist, or the entry is
                                            // skipped with no card.
                                            String displayDate = buzzDataObj.getString("display_date");
                                            JSONObject contentJsonObject = buzzDataObj.getJSONObject("content");
                                            JSONObject userJsonObject = contentJsonObject.getJSONObject("user");
                                            String imagePath = userJsonObject.getString("photo");
                                            String userName = userJsonObject.getString("username");
                                            JSONObject betJsonObject = contentJsonObject.getJSONObject("bet");
                                            String team1 = betJsonObject.getString("team1");
                                            String team2 = betJsonObject.getString("team2");

                                            // The question and the chosen answer come straight
                                            // from content.bet. The answer is shown in green
                                            // below.
                                            String ques = betJsonObject.getString("question");
                                            String answer = betJsonObject.getString("answer");


                                            LinearLayout playedBetHeaderLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
                                            playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
                                            playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);


                                            LinearLayout playedBetHeaderCtnLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
                                            playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
                                            playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);


                                            ImageView imageView = new ImageView(getActivity());
                                            LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
                                            imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            imageView.setLayoutParams(imageViewp);

                                            if (!imagePath.equals("")) {
                                                imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
                                            } else {
                                                Bitmap bitmap = ((BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.profile_image2x)).getBitmap();
                                                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                                                imageView.setBackgroundDrawable(drawable);
                                            }

                                            playedBetHeaderCtnLL.addView(imageView);

                                            LinearLayout playedBetDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetDescLL.setLayoutParams(playedBetDescLLp);
                                            playedBetDescLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout commonTextLayout = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            commonTextLayout.setLayoutParams(commonTextLayoutp);
                                            commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);



                                            TextView descText = new TextView(getActivity());
                                            LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            descText.setLayoutParams(descTextp);
                                            descText.setText("@" + userName);
                                            descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            descText.setTypeface(fontBold);
                                            descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(descText);

                                            TextView staticDescText = new TextView(getActivity());
                                            LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            staticDescText.setLayoutParams(staticDescTextp);
                                            staticDescText.setText(" played a question");
                                            staticDescText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            staticDescText.setTypeface(font);
                                            staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));
                                            commonTextLayout.addView(staticDescText);


                                            playedBetDescLL.addView(commonTextLayout);

                                            TextView displayDateText = new TextView(getActivity());
                                            LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            displayDateText.setLayoutParams(displayDateTextp);
                                            displayDateText.setText(displayDate);
                                            displayDateText.setTypeface(font);
                                            displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            displayDateText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_10));
                                            playedBetDescLL.addView(displayDateText);

                                            playedBetHeaderCtnLL.addView(playedBetDescLL);

                                            playedBetHeaderLL.addView(playedBetHeaderCtnLL);

                                            buzzCtrLL.addView(playedBetHeaderLL);


                                            LinearLayout playedBetCtr = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
                                            playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
                                            playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
                                            playedBetCtr.setLayoutParams(playedBetCtrp);
                                            playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);



                                            LinearLayout matchNameLL = new LinearLayout(getActivity());
                                            // Fixed scaled widths of 80 for the match name and 120
                                            // for the question split the footer row. The arrow
                                            // column takes the rest.
                                            LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameLL.setLayoutParams(matchNameLLp);
                                            matchNameLL.setOrientation(LinearLayout.VERTICAL);


                                            TextView matchNameText = new TextView(getActivity());
                                            LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            matchNameText.setLayoutParams(matchNameTextp);
                                            matchNameText.setText(team1 + " vs " + team2);
                                            matchNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
                                            matchNameText.setTypeface(fontBold);
                                            matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));
                                            matchNameLL.addView(matchNameText);

                                            playedBetCtr.addView(matchNameLL);


                                            LinearLayout betQuestionDescLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LinearLayout.LayoutParams.WRAP_CONTENT);
                                            betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
                                            betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);

                                            TextView quesText = new TextView(getActivity());
                                            LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // The question is centred within its own width and
                                            // sits inside the 120-wide column.
                                            quesText.setGravity(Gravity.CENTER);
                                            quesText.setLayoutParams(quesTextp);
                                            quesText.setText(ques);
                                            quesText.setTypeface(fontBold);
                                            quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
                                            quesText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
                                            quesText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
                                            quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_12));

                                            betQuestionDescLL.addView(quesText);

                                            TextView lockedOptionText = new TextView(getActivity());
                                            LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            lockedOptionText.setLayoutParams(lockedOptionTextp);
                                            lockedOptionText.setText(answer);
                                            lockedOptionText.setTypeface(fontBold);
                                            lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
                                            // The chosen answer is always green, whatever the
                                            // bet's result.
                                            lockedOptionText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
                                            lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.buzz_fragement_16));

                                            betQuestionDescLL.addView(lockedOptionText);


                                            playedBetCtr.addView(betQuestionDescLL);

                                            LinearLayout betDescCtrLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                                            // Right gravity with MATCH_PARENT width pushes the
                                            // arrow to the right edge of the row.
                                            betDescCtrLL.setGravity(Gravity.RIGHT);
                                            betDescCtrLL.setLayoutParams(betDescCtrLLp);
                                            betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

                                            LinearLayout navLL = new LinearLayout(getActivity());
                                            LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                            navLL.setGravity(Gravity.CENTER_VERTICAL);
                                            navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                                            navLL.setLayoutParams(navLLp);
                                            navLL.setOrientation(LinearLayout.VERTICAL);

                                            ImageView navImg = new ImageView(getActivity());
                                            LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
                                            navImg.setLayoutParams(navImgp);
                                            navImg.setBackgroundResource(R.drawable.arrow_right20);
                                            navLL.addView(navImg);

                                            betDescCtrLL.addView(navLL);

                                            playedBetCtr.addView(betDescCtrLL);


                                            buzzCtrLL.addView(playedBetCtr);

                                            // Same container choice as every other type.
                                            if(isEvenCallForLoadMore){
                                                tempMainCtrLL.addView(buzzCtrLL);
                                            }else{
                                                temp2MainCtrLL.addView(buzzCtrLL);
                                            }
                                        }

                                    }
                                } catch (Exception e1) {
                                    // Any exception while building one entry is caught here. The
                                    // loop continues with the next entry, and the skipped one adds
                                    // no child.
                                    e1.printStackTrace();
                                }
                            }
                            // Alternates between the two temporary containers on each load
                            if(isEvenCallForLoadMore){
                                isEvenCallForLoadMore=false;
                                moreBuzzFriendsPageCtrLL.addView(tempMainCtrLL);
                                temp2MainCtrLL.removeAllViews();
                            }else{
                                isEvenCallForLoadMore=true;
                                moreBuzzFriendsPageCtrLL.addView(temp2MainCtrLL);
                                tempMainCtrLL.removeAllViews();
                            }
                            // addView needs moreBuzzFriendsPageCtrLL to have no parent. The field
                            // is static and is never detached in this method, so if it is still
                            // attached from an earlier call Android throws IllegalStateException.
                            // The outer catch absorbs that, and the rebuilt cards then sit only in
                            // the still-attached container.
                            moreBuzzContainerLL.addView(moreBuzzFriendsPageCtrLL);

                        }
                }
            } catch (Exception e1) {
                // Logged only. The caller gets no signal that the build failed, and any state
                // already changed in this call stays changed.
                e1.printStackTrace();
            }
        }

    }

}
