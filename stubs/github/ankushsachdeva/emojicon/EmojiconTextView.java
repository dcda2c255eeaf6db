// Stand-in for emojicon.
package github.ankushsachdeva.emojicon;

/**
 * A plain TextView here. The library view swaps emoji characters for emoji images.
 */
public class EmojiconTextView extends android.widget.TextView {
    public EmojiconTextView(android.content.Context c, android.util.AttributeSet attrs) {
        super(c, attrs);
    }
}
