/*
 * Turns the EULA answer into stored acceptance or a finished activity.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

final class EulaResultListener implements com.drabedex.dialog.DialogCallback
{
    final EulaDialog owner;

    EulaResultListener(EulaDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean result)
    {
        // Once accepted, the dialog only informs; before that, declining closes the activity
        if(!owner.preferences.getBoolean("eula.accepted", false))
        {
            // commit writes the flag synchronously, so later showings see it at once; declining
            // finishes the host activity.
            if(result)
                owner.preferences.edit().putBoolean("eula.accepted", true).commit();
            else
                owner.getActivity().finish();
            // The host is told about the answer only in this pre-acceptance branch.
            owner.listener.onDialogResult(result, owner);
        }
    }
}
