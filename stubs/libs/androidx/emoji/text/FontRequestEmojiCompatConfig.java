// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (androidx.emoji:emoji 1.x): holds the
// font request; no font provider is asked.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
