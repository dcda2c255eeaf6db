/*
 * Robolectric tests. Their field initializers build the rooms screen, tap its second row and set
 * up the chat activity from the intent that tap started, so each test gets fresh instances. The
 * tests check row text and images through RowAdapter.getView, the timed growth of the chat list, a
 * typed message and the tenth chat row.
 */
package mor.arbrelation.giveher.feelfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity rooms = Robolectric.setupActivity(MainActivity.class);
    boolean tapped = shadowOf(rooms.list).performItemClick(1);
    MainActivity chat = Robolectric.buildActivity(MainActivity.class, shadowOf(rooms).getNextStartedActivity()).setup().get();

    CharSequence text(View row) {
        return row.<TextView>findViewById(R.id.row_text).getText();
    }

    @After
    public void finishChat() {
        chat.finish();
    }

    @Test
    public void roomsListTapOpensChat() {
        assertEquals("Lobby", text(rooms.list.getChildAt(0)));
        // Each self-append doubles the rows, so three give eight copies of the rooms and position
        // 10 exists.
        for (int i = 0; i < 3; i++) rooms.adapter.rows.addAll(rooms.adapter.rows);
        assertEquals("Garden", text(rooms.adapter.getView(10, null, null)));
        chat.adapter.rand = 1;
        assertEquals("Dan\n\nBye", text(chat.adapter.getView(0, null, null)));
    }

    @Test(timeout = 9000)
    public void conversationPlaysOut() throws Exception {
        // Sleeps past two 2000 ms worker ticks. Idling the main looper then runs the queued
        // progress updates that add rows.
        Thread.sleep(5000);
        shadowOf(chat.getMainLooper()).idle();
        assertTrue(chat.list.getCount() > 1);
        chat.finish();
        chat.adapter.worker.get();
    }

    @Test
    public void postedMessageShows() {
        chat.input.setText("Hi all");
        chat.input.onEditorAction(0);
        View row = chat.adapter.getView(1, null, null);
        assertEquals("Hi all", text(row));
        assertEquals(R.drawable.img_blank, shadowOf(row.<ImageView>findViewById(R.id.avatarImg).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tenthChatRowIsTheAd() {
        chat.adapter.getView(9, null, null);
        assertEquals(R.id.native_ad, chat.adapter.getView(9, null, null).getId());
    }
}
