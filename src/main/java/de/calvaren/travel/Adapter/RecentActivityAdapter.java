/*
 * RecyclerView adapter that shows each RecentActivityObject as a row giving its code id and a
 * coloured validity label. onCreateViewHolder inflates activity_row, and the holder binds its two
 * TextViews through ButterKnife. onBindViewHolder then fills them from the list entry at that
 * position, and getItemCount reports the list size.
 */
package de.calvaren.travel.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.calvaren.travel.PojoClass.RecentActivityObject;
import de.calvaren.travel.R;

import java.util.ArrayList;

public class RecentActivityAdapter extends RecyclerView.Adapter<RecentActivityAdapter.RecentActivityHolder> {
    /**
     * Kept by reference, not copied, so the caller must notify the adapter after changing this
     * list.
     */
    ArrayList<RecentActivityObject> recentActivityObjectArrayList;
    Activity activity;

    public RecentActivityAdapter(ArrayList<RecentActivityObject> recentActivityObjectArrayList, Activity activity) {
        this.activity = activity;
        this.recentActivityObjectArrayList = recentActivityObjectArrayList;
    }

    @NonNull
    @Override
    public RecentActivityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_row, parent, false);
        return new RecentActivityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentActivityHolder holder, int position) {
        RecentActivityObject recentActivityObject = recentActivityObjectArrayList.get(position);
        // The id is wrapped in bold tags, so for id 42 the row reads "Code ID : #42" with the
        // number in bold.
        holder.activityId.setText(Html.fromHtml("Code ID : #<b>" + recentActivityObject.getUniquiId() + "</b>"));
        Log.i("id",recentActivityObject.getUniquiId());
        // Only the exact value 1 counts as valid; 0, 2 or any other value takes the red In-Valid
        // branch.
        if (recentActivityObject.getIsValid() == 1) {
            holder.status.setText("Valid");
            holder.status.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            holder.status.setText("In-Valid");
            holder.status.setTextColor(activity.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return recentActivityObjectArrayList.size();
    }

    public class RecentActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.activityId)
        TextView activityId;

        public RecentActivityHolder(View itemView) {
            super(itemView);
            // Populates status and activityId through the generated
            // RecentActivityHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
