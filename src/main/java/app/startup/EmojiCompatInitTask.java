package app.startup;

import androidx.emoji.text.EmojiCompat;

// Creates the shared EmojiCompat instance once, using double-checked locking.
public final class EmojiCompatInitTask implements Runnable {
    public final androidx.emoji.text.EmojiCompat.Config config;
    public EmojiCompatInitTask(androidx.emoji.text.EmojiCompat.Config config) { this.config = config; }
    @Override public void run() {
        EmojiCompat.Config config = this.config;
        // The second check inside the lock stops two threads that both saw no instance from each
        // creating one. Later runs keep the first config.
        if (EmojiCompat.b == null) {
            synchronized (EmojiCompat.a) {
                if (EmojiCompat.b == null) {
                    EmojiCompat.b = new EmojiCompat(config);
                }
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.b;
    }
}
