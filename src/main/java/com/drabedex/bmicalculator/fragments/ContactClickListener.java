/*
 * Opens a chooser of apps able to send a message to the support address, with a subject built by
 * MailSubject from the app name and the contact title.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.Intent;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.utils.system.app.mail.MailSubject;

final class ContactClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	ContactClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick() 
	{
		// ACTION_SEND carries the recipient in EXTRA_EMAIL as an array, as the platform expects;
		// the subject and chooser title are resolved from resources on each click.
		final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, MailSubject.format(StringResources.getString(R.string.bmi_app_name, fragment.getActivity()), StringResources.getString(R.string.aboutApp_contact, fragment.getActivity()), fragment.getActivity()));
        // Going through createChooser shows the app picker on every click rather than using a
        // saved default handler.
        fragment.getActivity().startActivity(Intent.createChooser(intent, StringResources.getString(R.string.aboutApp_contact, fragment.getActivity())));
        return true;
	}
}
