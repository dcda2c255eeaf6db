/*
 * Supplies rows to a ListView in one of two modes chosen by the tag. In "rooms" mode it loads the
 * room list and sizes the list so that every tenth slot holds a native ad. In conversation mode it
 * loads one room's messages and users, shows a single row at first, starts at a random message and
 * hands the ListView to a ConversationWorker. getView inflates a fresh row for each content slot,
 * and entries in userMap take priority, showing the saved user photo and that entry's text at
 * their position.
 */
package mor.arbrelation.giveher.feelfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RowAdapter extends BaseAdapter {
    private Context context;
    private String tag;
    List<RowInfo> rows;
    List<RowInfo> users;
    Map<Integer, String> userMap;
    List<Integer> native_ads_done;
    public int count;
    public int rand;
    ConversationWorker worker;


    public static class RowInfo {
        public String image;
        public String text;
    }


    public RowAdapter(Context c, String tag) {
        this.context = c;
        this.tag = tag;
        userMap = new HashMap<>();
        native_ads_done = new ArrayList<>();
        if (tag.compareTo("rooms") == 0) {
            rows = JsoupUtils.getRooms(context);
            // Reserves one ad slot per nine content rows: 18 rooms give (180 - 1) / 9 = 19 slots,
            // with the ad at position 9.
            count = (rows.size() * 10 - 1) / 9;
        }
    }

    public RowAdapter(ListView lv, String tag, int room) {
        this(lv.getContext(), tag);
        rows = JsoupUtils.getConversation(context, room);
        users = JsoupUtils.getUsers(context, room);
        // The conversation starts with one visible row; count is public, so other code can raise
        // it.
        count = 1;
        Random rand_sequence = new Random();
        // Random.nextInt throws for a bound of zero, so the room must have at least one message;
        // rand sets the message the conversation starts from.
        rand = rand_sequence.nextInt(rows.size());
        // The context is cast here, so it must be an Activity.
        worker = new ConversationWorker((Activity) context);
        worker.execute(lv);
    }


    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a RowInfo, and every item id is 0.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every tenth row shows a native ad
        if((position + 1) % 10 == 0) {
            // The ad is inflated and requested the first time its position is drawn.
            if (!native_ads_done.contains(position) || !(convertView instanceof NativeExpressAdView)) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.native_ad, null);
                NativeExpressAdView nav = convertView.findViewById(R.id.native_ad);
                AdRequest request = new AdRequest.Builder().build();
                nav.loadAd(request);
            }
            native_ads_done.add(position);
        }
        else {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.row_layout, null);
            ImageView avatar = convertView.findViewById(R.id.avatarImg);
            EmojiconTextView text = convertView.findViewById(R.id.row_text);
            if (userMap.containsKey(position)) {
                SharedPreferences link_prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // Without a saved photo path the blank avatar is shown.
                if (link_prefs.contains("UserPhoto"))
                    Picasso.with(context).load(new File(link_prefs.getString("UserPhoto", ""))).resize(75, 75).into(avatar);
                else
                    avatar.setImageResource(R.drawable.img_blank);
                text.setText(userMap.get(position));
            } else if (tag.compareTo("chat") != 0) {
                // Subtracting position / 10 skips the ad slots above this row, so position 12 maps
                // to row 11; the modulo wraps back to the first row past the end.
                RowInfo ri = rows.get((position - position / 10) % rows.size());
                Picasso.with(context).load("file:///android_asset/Images/" + ri.image).resize(100, 100).into(avatar);
                text.setText(ri.text);
            } else {
                RowInfo ri = rows.get((rand + position) % rows.size());
                // In conversation rows the image field holds the speaker's index into users.
                int userid = Integer.parseInt(ri.image);
                Picasso.with(context).load("file:///android_asset/Images/" + users.get(userid).image).resize(75, 75).into(avatar);
                // Shows the speaker's text above the message, separated by a blank line.
                text.setText(users.get(userid).text + "\n\n" + ri.text);
            }
        }

        return convertView;
    }
}
