/*
 * Parses the bundled asset rooms.html with Jsoup and turns every element a CSS selector matches
 * into a RowInfo holding its image attribute and its own text. The three public helpers differ
 * only in the selector: all room elements, or the user or msg elements under the room at the given
 * sibling index.
 */
package mor.arbrelation.giveher.feelfree;

import android.content.Context;

import mor.arbrelation.giveher.feelfree.RowAdapter.RowInfo;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;

public class JsoupUtils {
    static List<RowInfo> rows(Context context, String query) {
        List<RowInfo> rows = new ArrayList<>();
        try {
            Jsoup.parse(context.getAssets().open("rooms.html"), null, "").select(query).forEach(e -> {
                RowInfo ri = new RowInfo();
                ri.image = e.attr("image");
                ri.text = e.ownText();
                rows.add(ri);
            });
        } catch (Exception e) {
            // Any asset or parse failure is rethrown unchecked. Callers never get a partial or
            // empty list on error.
            throw new RuntimeException(e);
        }
        return rows;
    }

    public static List<RowInfo> getRooms(Context context) {
        return rows(context, "room");
    }

    public static List<RowInfo> getUsers(Context context, int room) {
        return rows(context, "room:eq(" + room + ") user");
    }

    public static List<RowInfo> getConversation(Context context, int room) {
        return rows(context, "room:eq(" + room + ") msg");
    }
}
