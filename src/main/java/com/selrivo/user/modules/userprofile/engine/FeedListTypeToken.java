/*
 * A Gson TypeToken subclass that captures List<Feed>, so Gson can deserialize a JSON array of
 * feeds without losing the generic element type.
 */
package com.selrivo.user.modules.userprofile.engine;

import com.google.gson.reflect.TypeToken;
import com.selrivo.user.modules.dashboard.entity.Feed;

import java.util.List;

public class FeedListTypeToken extends TypeToken<List<Feed>> {
}
