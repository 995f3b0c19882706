/*
 * Information-only dialog fragment. newInstance puts title and message into the arguments, and
 * onCreateDialog builds a non-cancelable DialogBuilder dialog from them. No result callback is set
 * and onAttach is not overridden, so the host activity needs to implement no listener.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.drabedex.bmicalculator.provider.ComponentProvider;

public final class MessageDialog extends DialogFragment
{
    private static String titleKey = "KEY_Title";
    private static String messageKey = "KEY_Message";
    private com.drabedex.dialog.DialogBuilder dialog;

    public static final MessageDialog newInstance(String title, String message)
    {
        MessageDialog fragment = new MessageDialog();
        Bundle bundle = new Bundle(2);
        bundle.putString(titleKey, title);
        bundle.putString(messageKey, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    String message;

    String title;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        if(getArguments() != null)
        {
            title = getArguments().getString(titleKey);
            message = getArguments().getString(messageKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Reread from the arguments, as in onCreate, so a recreated fragment keeps its text.
        if(getArguments() != null)
        {
            title = getArguments().getString(titleKey);
            message = getArguments().getString(messageKey);
        }

        dialog = new com.drabedex.dialog.DialogBuilder(ComponentProvider.getInstance(getActivity()).getDialogTheme(), getActivity());
        dialog.cancelable = false;


        // The title falls back to the builder's own when empty or null, but the message is passed
        // as is, even when empty or null.
        if(!TextUtils.isEmpty(title)) dialog.title = title;

        dialog.message = message;
        return dialog.build(null);
    }
}
