/*
 * Reads phone rows from the contacts provider in pages of 5000, sorted by display name ignoring
 * case, and drops entries that repeat the previous kept one. Each page is delivered as a fresh
 * list through a LiveData on the main thread, so observers see one page per update, not a growing
 * total. The provider queries block the thread that calls run(). The main Looper is used only to
 * deliver the results.
 */
package com.selrivo.user.common.tasks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ContactsFetchTask implements Runnable {

    /**
     * Held weakly, so this task does not keep the LiveData alive. Once it is collected, fetching
     * stops.
     */
    public WeakReference<MutableLiveData<ArrayList<ContactModel>>> liveDataRef;
    /**
     * True keeps only rows with a valid cleaned number and removes duplicates by number. False
     * keeps every row with a null phone and removes duplicates by name.
     */
    public boolean usePhoneNumbers;

    public ContactsFetchTask(WeakReference<MutableLiveData<ArrayList<ContactModel>>> liveDataRef, boolean usePhoneNumbers) {
        this.liveDataRef = liveDataRef;
        this.usePhoneNumbers = usePhoneNumbers;
    }

    @Override
    public void run() {
        boolean shouldRunMore = true;
        int offset = 0;
        int limit = 5000;
        long startTime = System.currentTimeMillis();
        // Phone.NUMBER is the same column as Data.DATA1, which is why the DATA1 lookup further
        // down finds it.
        String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // These last-seen values carry across pages, so a duplicate that straddles a page boundary
        // is dropped too. Only entries next to each other in the sort order are compared.
        String LAST_NAME = null;
        String LAST_MOBILE = null;
        while (shouldRunMore) {
            ArrayList<ContactModel> arrayList = new ArrayList<>();
            // LIMIT and OFFSET are appended to the sort-order string, and that is how the query is
            // paged.
            Cursor phones = AppController.getAppContext().getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            PROJECTION,
                            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " > 0",
                            null,
                            "UPPER(" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME +
                                    ") ASC LIMIT " + limit + " OFFSET " + offset);
            int phonesSize = 0;
            if (phones != null) {
                if (phones.moveToFirst()) {
                    do {
                        // Counts raw rows, not kept entries, so filtering does not end the paging
                        // early.
                        phonesSize++;
                        long id = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                        String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        if (usePhoneNumbers) {
                            String mobile = null;
                            String mobileTemp = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                            if (mobileTemp != null) {
                                // For example, "(022) 555-1234" becomes "0225551234", then loses
                                // its leading zero to become "225551234". Only one leading zero is
                                // removed.
                                mobile = mobileTemp.replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
                                if (mobile.startsWith("0")) {
                                    mobile = mobile.substring(1);
                                }
                                // Numbers shorter than 6 characters after cleanup are dropped.
                                if (mobile.length() < 6)
                                    mobile = null;
                            }
                            if (mobile != null && CommonUtility.isValidPhoneDigits(mobile)) {
                                ContactModel contactModel = new ContactModel(name, mobile, id);
                                if (LAST_MOBILE != null) {
                                    if (!LAST_MOBILE.equals(contactModel.phone)) {
                                        LAST_MOBILE = contactModel.phone;
                                        arrayList.add(contactModel);
                                    }
                                } else {
                                    LAST_MOBILE = contactModel.phone;
                                    arrayList.add(contactModel);
                                }
                            }
                        } else {
                            ContactModel contactModel = new ContactModel(name, null, id);
                            if (LAST_NAME != null) {
                                // Names are compared ignoring case, matching the UPPER() sort, so
                                // "anna" right after "Anna" is skipped.
                                if (!LAST_NAME.equalsIgnoreCase(contactModel.name)) {
                                    LAST_NAME = contactModel.name;
                                    arrayList.add(contactModel);
                                }
                            } else {
                                LAST_NAME = contactModel.name;
                                arrayList.add(contactModel);
                            }
                        }
                    } while (phones.moveToNext());
                }
                // A null cursor leaves phonesSize at 0, which ends the loop.
                phones.close();
            }

            // A short page means there are no more contacts to fetch
            if (phonesSize != limit) {
                shouldRunMore = false;
            }
            // With 12000 rows the pages hold 5000, 5000 and 2000, and the loop stops after the
            // third. With exactly 10000 rows a third query returns 0 rows, so an empty list is
            // posted before the loop stops.
            offset += limit;
            long totalTime = System.currentTimeMillis() - startTime;
            Log.instance.debug("ContactsFetchTask", "contacts size: " + arrayList.size() + " offset: " + offset + " time: " + totalTime);

            // Checked once per page. If the LiveData has been collected, the current page is
            // dropped and the task ends.
            MutableLiveData<ArrayList<ContactModel>> liveData = liveDataRef.get();
            if (liveData == null) {
                return;
            }
            // setValue must run on the main thread. Each loop iteration builds a new list, so the
            // posted list is not changed after it is posted.
            new Handler(Looper.getMainLooper()).post(() -> liveData.setValue(arrayList));
        }
    }
}
