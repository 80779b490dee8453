package t7;

import android.text.style.CharacterStyle;

/**
 * Gives the span a link of the app's marked-up texts is drawn with.
 */
public interface b_2 {
    CharacterStyle a();
}
