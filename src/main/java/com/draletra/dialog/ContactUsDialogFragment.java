/*
 * Builds an AlertDialog whose message is the contact address read from string resources. Its
 * positive button starts an ACTION_SENDTO intent with a mailto: uri for that address.
 */
package com.draletra.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.draletra.R;

/**
 * Shows the contact address, with a button that starts an email to it.
 */
public class ContactUsDialogFragment extends DialogFragment {

    public static ContactUsDialogFragment newInstance() {
        return new ContactUsDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The address is read once and captured by the listener, so the address shown and the
        // address mailed are always the same string.
        final String email = getString(R.string.contact_email);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.contact_us)
                .setMessage(email)
                .setPositiveButton(R.string.send_email, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_SENDTO with a mailto: uri asks only apps that handle email
                        // addresses to open the message.
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
                    }
                })
                .create();
    }
}
