/*
 * Opens EditHistoryActivity for the tapped history row, passing that row's date as the
 * EXTRA_HISTORY_DATE extra.
 */
package com.drabedex.bmicalculator.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabedex.bmicalculator.EditHistoryActivity;
import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.ui.ActivityTransitions;

final class HistoryItemClickListener implements View.OnClickListener
{
    final BmiHistoryAdapter adapter;

    HistoryItemClickListener(BmiHistoryAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        Long historyDate = (Long)view.getTag(R.id.historyId);
        Intent i = new Intent(adapter.getContext(), EditHistoryActivity.class);
        i.putExtra("EXTRA_HISTORY_DATE", historyDate);
        adapter.getContext().startActivity(i);
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here, after the activity has already been started.
        ActivityTransitions.applyOpenTransition((Activity)adapter.getContext());
    }
}
