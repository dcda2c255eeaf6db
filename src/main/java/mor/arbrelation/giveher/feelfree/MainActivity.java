/*
 * One activity serves two screens, chosen by the room extra. With no extra (-1) it lists rooms,
 * and a tap restarts the activity for the tapped room. With a room index it shows that room's chat
 * rows and a single-line input whose text becomes a new row.
 */
package mor.arbrelation.giveher.feelfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;

public class MainActivity extends Activity {
    ListView list;
    RowAdapter adapter;
    EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int room = getIntent().getIntExtra("room", -1);
        list = new ListView(this);
        TableLayout layout = new TableLayout(this);
        layout.addView(list, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (room < 0) {
            adapter = new RowAdapter(this, "rooms");
            list.setOnItemClickListener((parent, view, position, id) ->
                    startActivity(new Intent(this, MainActivity.class).putExtra("room", position - position / 10)));
        } else {
            adapter = new RowAdapter(list, "chat", room);
            input = new EditText(this);
            input.setSingleLine();
            input.setOnEditorActionListener((v, actionId, event) -> {
                // Stores the text under the current count, then raises count by one so the list
                // shows exactly one more row.
                adapter.userMap.put(adapter.count++, v.getText().toString());
                adapter.notifyDataSetChanged();
                return true;
            });
            layout.addView(input);
        }
        list.setAdapter(adapter);
        setContentView(layout);
    }
}
