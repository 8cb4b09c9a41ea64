/*
 * Backs a RecyclerView of intro slides, each showing one image and one line of text taken from a
 * LoginIntroItem. onCreateViewHolder inflates a view binding per holder, and onBindViewHolder
 * passes the item at the position to the holder's bind method, which sets both views from resource
 * ids.
 */
package ie.lorlevan.ronspot.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.databinding.ItemLoginIntroViewBinding;
import ie.lorlevan.ronspot.model.LoginIntroItem;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused", "RedundantSuppression"})
public class LoginIntroAdapter extends RecyclerView.Adapter<LoginIntroAdapter.LoginIntroViewHolder> {

    private final List<LoginIntroItem> loginIntroItemList;

    public LoginIntroAdapter(List<LoginIntroItem> loginIntroItems){
        this.loginIntroItemList = loginIntroItems;
    }

    public static class LoginIntroViewHolder extends RecyclerView.ViewHolder{
        ItemLoginIntroViewBinding binding;
        public LoginIntroViewHolder(ItemLoginIntroViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        /**
         * Both getters return resource ids, so the image and the text are resolved through the app
         * resources rather than passed as values.
         */
        public void bind(LoginIntroItem introSliderItem) {
            binding.loginIntroItemImage.setImageResource(introSliderItem.getImageDrawableId());
            binding.loginIntroItemText.setText(introSliderItem.getResourceStringId());
        }
    }

    @NonNull
    @Override
    public LoginIntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLoginIntroViewBinding binding =  ItemLoginIntroViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new LoginIntroAdapter.LoginIntroViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LoginIntroViewHolder holder, int position) {
        holder.bind(loginIntroItemList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes the caller makes to it appear only after the
        // adapter is notified.
        return loginIntroItemList.size();
    }
}
