// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji:emoji 1.x), which no registry here serves.
// No emoji font is downloaded: the one instance is made from the first config and text stays as
// the system font draws it.
package androidx.emoji.text;

public class EmojiCompat {
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    // Later calls keep the first instance.
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) instance = new EmojiCompat();
            }
        }
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        return instance;
    }

    public abstract static class Config {
    }
}
