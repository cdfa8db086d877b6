/*
 * Click handler for the blacklist screen's add button. It opens the system contact picker over the
 * Contacts table, started for a result on the activity.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class BlackListAddClickListener implements View.OnClickListener
{
    final BlackListActivity activity;

    BlackListAddClickListener(BlackListActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the activity's onActivityResult under request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
