/*
 * Forwards the builder's button result to the dialog's listener, passing the dialog so the host
 * can tell dialogs apart by tag.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

final class ConfirmResultListener implements com.drabedex.dialog.DialogCallback
{

    final ConfirmDialog owner;

    ConfirmResultListener(ConfirmDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean result)
    {
        owner.listener.onDialogResult(result, owner);
    }

}
