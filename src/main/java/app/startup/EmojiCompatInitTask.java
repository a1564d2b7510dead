package app.startup;

import androidx.emoji.text.EmojiCompat;

// Creates the shared EmojiCompat instance once.
public final class EmojiCompatInitTask implements Runnable {
    public final androidx.emoji.text.EmojiCompat.Config config;
    public EmojiCompatInitTask(androidx.emoji.text.EmojiCompat.Config config) { this.config = config; }
    @Override public void run() {
        EmojiCompat.Config config = this.config;
        // init creates the shared instance under EmojiCompat's own lock on the first call. Later
        // runs keep the first config.
        EmojiCompat emojiCompat = EmojiCompat.init(config);
    }
}
