// Stand-in for Play services' SmsRetrieverClient (com.google.android.gms:play-services-auth-api-phone):
// starting the retriever succeeds at once; what arrives comes as SmsRetriever.SMS_RETRIEVED_ACTION.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
