// Stand-in for ShimmerRecyclerView (not served by any registry): placeholder rows of the demo layout that pulse while content loads.
package com.cooltechworks.views.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutReference;
    private final int itemCount;

    public ShimmerAdapter(int layoutReference, int itemCount) {
        this.layoutReference = layoutReference;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = layoutReference != 0
                ? LayoutInflater.from(parent.getContext()).inflate(layoutReference, parent, false)
                : new View(parent.getContext());
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each row only fades its alpha back and forth; the library's rows show a shine sweeping
        // across them.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        holder.itemView.startAnimation(pulse);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
