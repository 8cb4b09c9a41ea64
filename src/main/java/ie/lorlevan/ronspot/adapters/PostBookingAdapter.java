package ie.lorlevan.ronspot.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ie.lorlevan.ronspot.R;
import ie.lorlevan.ronspot.config.postbooking.QuestionType;
import ie.lorlevan.ronspot.databinding.ItemPostCheckViewBinding;
import ie.lorlevan.ronspot.databinding.ItemPostEditViewBinding;
import ie.lorlevan.ronspot.databinding.ItemPostRadioViewBinding;
import ie.lorlevan.ronspot.databinding.ItemPostSpinnerViewBinding;
import ie.lorlevan.ronspot.model.UserPostAnswerModel;
import ie.lorlevan.ronspot.model.postbookingmodel.AnswerItem;
import ie.lorlevan.ronspot.model.postbookingmodel.QuestionItem;
import ie.lorlevan.ronspot.utilities.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one post-booking question per row, with the view type chosen by the answer type. The items
 * in the list are changed in place: expanded state, error flag, the user answer map, and, for
 * spinners, the answer list.
 */
public class PostBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<QuestionItem> questionItemList;
    private final Context context;

    public PostBookingAdapter(Context context) {
        this.context = context;

        // initialize the list
        questionItemList = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<QuestionItem> questionItemList) {
        // Keeps the caller's list itself, not a copy, so later changes made here are visible to
        // the caller.
        this.questionItemList = questionItemList;
        notifyDataSetChanged();
    }

    /**
     * Any answer type other than spinner, edit text or radio button is shown as a check box.
     */
    @Override
    public int getItemViewType(int position) {
        // the view type follows the answer type of the question
        if (questionItemList.get(position).getAnswerType() == QuestionType.SPINNER.getValue()) {
            return QuestionType.SPINNER.getValue();
        } else if (questionItemList.get(position).getAnswerType() == QuestionType.EDIT_TEXT.getValue()) {
            return QuestionType.EDIT_TEXT.getValue();
        } else if (questionItemList.get(position).getAnswerType() == QuestionType.RADIO_BUTTON.getValue()) {
            return QuestionType.RADIO_BUTTON.getValue();
        } else {
            // Unknown answer types fall through to the check box layout.
            return QuestionType.CHECK_BOX.getValue();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == QuestionType.SPINNER.getValue()) {
            // based on the view type we create the appropriate view holder
            return new SpinnerViewHolder(ItemPostSpinnerViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else if (viewType == QuestionType.EDIT_TEXT.getValue()) {
            // based on the view type we create the appropriate view holder
            return new EditTextViewHolder(ItemPostEditViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else if (viewType == QuestionType.RADIO_BUTTON.getValue()) {
            // based on the view type we create the appropriate view holder
            return new RadioButtonViewHolder(ItemPostRadioViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else {
            // based on the view type we create the appropriate view holder
            return new CheckBoxViewHolder(ItemPostCheckViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // set the data
        QuestionItem item = questionItemList.get(holder.getAdapterPosition());
        if (getItemViewType(position) == QuestionType.SPINNER.getValue()) {
            SpinnerViewHolder viewHolder = (SpinnerViewHolder) holder;
            viewHolder.bind(item);

            AnswerItem defaultAnswer = new AnswerItem();
            defaultAnswer.setId(0);
            defaultAnswer.setAnswer(context.getString(R.string.please_select_your_answer));

            if (!item.getAnswer().contains(defaultAnswer)) {
                // The placeholder goes at index 0 so onItemSelected can read position 0 as "no
                // answer". The contains check relies on AnswerItem equality to stop repeated binds
                // from inserting it again. This changes the caller's answer list, shifting every
                // real answer up by one.
                item.getAnswer().add(0, defaultAnswer);
            }

            // initialize the spinner adapter to populate values to the spinner
            PostBookingSpinnerAdapter adapter = new PostBookingSpinnerAdapter(context, item.getAnswer());
            // set the drop down resource to spinner
            adapter.setDropDownViewResource(R.layout.profile_spinner_item);
            // set the adapter to the spinner
            viewHolder.binding.postItemSpinner.setAdapter(adapter);


            // set the arrow with expandable and collapsible transition
            if (item.isExpanded()) {
                // The expanded state lives on the item, so a recycled holder shows the state of
                // the question it is bound to. The arrow turns 180 degrees when the answer area is
                // open.
                viewHolder.binding.postItemSpinnerContainer.setVisibility(View.VISIBLE);
                viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
            } else {
                viewHolder.binding.postItemSpinnerContainer.setVisibility(View.GONE);
                viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
            }

            if (item.getUserAnswer() != null && !item.getUserAnswer().isEmpty()) {
                // Only the first value of the map is used. A spinner answer holds one entry, and
                // the match below is by answer text, so the first option with equal text wins.
                final String answer = item.getUserAnswer().values().iterator().next();

                int index = -1; // Default to an invalid index

                for (int i = 0; i < item.getAnswer().size(); i++) {
                    if (item.getAnswer().get(i).getAnswer().equals(answer)) {
                        index = i;
                        break; // Exit the loop once a match is found
                    }
                }

                // Set the selection only if a valid index was found
                if (index != -1) {
                    // Passing false skips the selection animation. With no stored answer or no
                    // matching text, the new adapter stays on the placeholder at position 0.
                    viewHolder.binding.postItemSpinner.setSelection(index, false);
                }
            }

            // set the custom linear layout on click listener which will fold its label layout when click over any of the list item
            viewHolder.binding.postItemQuestionContainer.setOnClickListener(v -> {
                // hide the keyboard
                KeyboardUtils.hideKeyboard(context, v);
                // check the condition for expand and collapse state of the current item
                if (!item.isExpanded()) {
                    // The new state is saved on the item so the next bind shows the same state.
                    item.setExpanded(true);
                    viewHolder.binding.postItemSpinnerContainer.setVisibility(View.VISIBLE);
                    viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
                } else {
                    item.setExpanded(false);
                    viewHolder.binding.postItemSpinnerContainer.setVisibility(View.GONE);
                    viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
                }
            });

        } else if (getItemViewType(position) == QuestionType.EDIT_TEXT.getValue()) {
            EditTextViewHolder viewHolder = (EditTextViewHolder) holder;
            // detach the text watcher of the previously bound question
            if (viewHolder.binding.postItemAnswerEdit.getTag() instanceof TextWatcher) {
                viewHolder.binding.postItemAnswerEdit.removeTextChangedListener((TextWatcher) viewHolder.binding.postItemAnswerEdit.getTag());
            }
            // invoke bind method to set the data
            viewHolder.bind(item);

            // set the arrow with expandable and collapsible transition
            if (item.isExpanded()) {
                viewHolder.binding.postItemAnswerEdit.setVisibility(View.VISIBLE);
                viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
            } else {
                viewHolder.binding.postItemAnswerEdit.setVisibility(View.GONE);
                viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
            }

            // get the answer(Text) of the question
            if (item.getUserAnswer() != null && !item.getUserAnswer().isEmpty()) {
                String answer = item.getUserAnswer().values().iterator().next();
                // populate the specific answer(Text) onto the respective binding question item
                viewHolder.binding.postItemAnswerEdit.setText(answer);

            } else {
                viewHolder.binding.postItemAnswerEdit.setText("");
            }

            // watch the text only while the edit text view has focus and obtain the answer(Text) for the question
            viewHolder.binding.postItemAnswerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    final EditText editText = (EditText) v;
                    if (hasFocus) {
                        // if edit text view focused, answer can be typed
                        TextWatcher textWatcher = new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // store into hash map
                                HashMap<Integer, String> choiceData = new HashMap<>();

                                // if edit text is empty, clear hash map value
                                if (s.toString().isEmpty()) {
                                    choiceData = new HashMap<>();
                                } else {
                                    // The key is the question id, for example question 7 typed as
                                    // "ok" stores {7: "ok"}. An empty field stores an empty map,
                                    // which the validators treat as unanswered.
                                    choiceData.put(item.getId(), s.toString());
                                }

                                // invoke setter with parameters
                                item.setUserAnswer(choiceData);

                            }
                        };
                        // set text watcher for edit text view
                        editText.addTextChangedListener(textWatcher);
                        // set tag for text watcher
                        editText.setTag(textWatcher);
                    } else {
                        // The tag may hold the question id set in bind rather than a watcher, so
                        // it is type-checked before removal.
                        final TextWatcher textWatcher = editText.getTag() instanceof TextWatcher ? (TextWatcher) editText.getTag() : null;
                        if (textWatcher != null) {
                            // remove the text watcher once focus is lost
                            editText.removeTextChangedListener(textWatcher);
                        }
                    }
                }
            });

            // keep watching the text if the edit text view is still focused after rebinding
            if (viewHolder.binding.postItemAnswerEdit.hasFocus()) {
                // A view that keeps focus across a rebind gets no new focus event, so the listener
                // is called by hand to attach a watcher for the newly bound question.
                viewHolder.binding.postItemAnswerEdit.getOnFocusChangeListener().onFocusChange(viewHolder.binding.postItemAnswerEdit, true);
            }

            viewHolder.binding.postItemQuestionContainer.setOnClickListener(v -> {
                // hide the keyboard
                KeyboardUtils.hideKeyboard(context, v);
                // decide the answer visibility state
                if (!item.isExpanded()) {
                    item.setExpanded(true);
                    viewHolder.binding.postItemAnswerEdit.setVisibility(View.VISIBLE);
                    viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
                } else {
                    item.setExpanded(false);
                    viewHolder.binding.postItemAnswerEdit.setVisibility(View.GONE);
                    viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
                }
            });
        } else if (getItemViewType(position) == QuestionType.RADIO_BUTTON.getValue()) {
            RadioButtonViewHolder viewHolder = (RadioButtonViewHolder) holder;
            // invoke bind method to set the data and the checked change listener
            viewHolder.bind(item);

            // set the arrow with expandable and collapsible transition
            if (item.isExpanded()) {
                viewHolder.binding.postItemRadioGroup.setVisibility(View.VISIBLE);
                viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
            } else {
                viewHolder.binding.postItemRadioGroup.setVisibility(View.GONE);
                viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
            }

            viewHolder.binding.postItemQuestionContainer.setOnClickListener(v -> {
                // hide keyboard
                KeyboardUtils.hideKeyboard(context, v);
                // condition for expand and collapse state of the current item
                if (!item.isExpanded()) {
                    item.setExpanded(true);
                    viewHolder.binding.postItemRadioGroup.setVisibility(View.VISIBLE);
                    viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
                } else {
                    item.setExpanded(false);
                    viewHolder.binding.postItemRadioGroup.setVisibility(View.GONE);
                    viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
                }
            });
        } else {
            CheckBoxViewHolder viewHolder = (CheckBoxViewHolder) holder;
            // invoke bind method to set the data and the checked change listeners
            viewHolder.bind(item);
            // set the arrow with expandable and collapsible transition
            if (item.isExpanded()) {
                viewHolder.binding.postItemCheckBoxContainer.setVisibility(View.VISIBLE);
                viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
            } else {
                viewHolder.binding.postItemCheckBoxContainer.setVisibility(View.GONE);
                viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
            }

            viewHolder.binding.postItemQuestionContainer.setOnClickListener(v -> {
                // hide keyboard
                KeyboardUtils.hideKeyboard(context, v);
                // condition for expand and collapse state of current question item
                if (!item.isExpanded()) {
                    item.setExpanded(true);
                    viewHolder.binding.postItemCheckBoxContainer.setVisibility(View.VISIBLE);
                    viewHolder.binding.postItemImage.animate().rotation(180.0f).setDuration(100).start();
                } else {
                    item.setExpanded(false);
                    viewHolder.binding.postItemCheckBoxContainer.setVisibility(View.GONE);
                    viewHolder.binding.postItemImage.animate().rotation(0.0f).setDuration(100).start();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return questionItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // spinner view holder
    public static class SpinnerViewHolder extends RecyclerView.ViewHolder {
        ItemPostSpinnerViewBinding binding;

        public SpinnerViewHolder(ItemPostSpinnerViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // method to set the data to the views
        public void bind(QuestionItem questionItem) {
            binding.postItemQuestionText.setText(questionItem.getQuestion());

            if (questionItem.isError()) {
                // if error occur set the error background to the respective spinner question
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey_with_border_red);
            } else {
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey);
            }

            binding.postItemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder inserted in onBindViewHolder and is never
                    // stored as an answer.
                    if (position != 0) {
                        HashMap<Integer, String> choiceData = new HashMap<>();
                        // store the selected position and answer(Text) into a hash map
                        choiceData.put(position, questionItem.getAnswer().get(position).getAnswer());

                        questionItem.setUserAnswer(choiceData);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    // EditText(Text field) view holder
    public static class EditTextViewHolder extends RecyclerView.ViewHolder {
        ItemPostEditViewBinding binding;

        public EditTextViewHolder(ItemPostEditViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // method to set the data to the views
        public void bind(QuestionItem questionItem) {
            // initialize the tag
            binding.postItemAnswerEdit.setTag(questionItem.getId());
            // set the question(Text) for the respective question Item
            binding.postItemQuestionText.setText(questionItem.getQuestion());

            if (questionItem.isError()) {
                // if error occur set the error state to the edit text question
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey_with_border_red);
            } else {
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey);
            }
        }
    }

    // RadioGroup(radio button) view holder
    public static class RadioButtonViewHolder extends RecyclerView.ViewHolder {
        ItemPostRadioViewBinding binding;

        public RadioButtonViewHolder(ItemPostRadioViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // method to set the data to the views
        public void bind(QuestionItem questionItem) {
            // set the question(Text) for the respective question Item
            binding.postItemQuestionText.setText(questionItem.getQuestion());

            if (questionItem.isError()) {
                // if error occur set the error state to the radio button questions
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey_with_border_red);
            } else {
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey);
            }

            // detach the listener of the previously bound question
            binding.postItemRadioGroup.setOnCheckedChangeListener(null);
            // remove all the views from the radio group to avoid duplication
            binding.postItemRadioGroup.removeAllViews();
            // iterate based on the options
            // create dynamic radio buttons
            for (int i = 0; i < questionItem.getAnswer().size(); i++) {
                RadioButton radioButton = new RadioButton(itemView.getContext());
                // set the answer(Id) for the question Item
                radioButton.setId(questionItem.getAnswer().get(i).getId());

                // set the tag to the radio button
                radioButton.setTag(questionItem.getAnswer().get(i).getAnswer());
                // set the answer(Text) to the respective option item
                radioButton.setText(questionItem.getAnswer().get(i).getAnswer());

                // check the option if it was already chosen for this question
                if (questionItem.getUserAnswer() != null && !questionItem.getUserAnswer().isEmpty() && questionItem.getUserAnswer().containsKey(questionItem.getAnswer().get(i).getId())) {
                    radioButton.setChecked(true);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins here are in pixels, not dp.
                layoutParams.setMargins(0, 10, 0, 0);
                radioButton.setLayoutParams(layoutParams);

                binding.postItemRadioGroup.addView(radioButton);
            }

            // obtain the particular answer(Text) from the radio button view group
            binding.postItemRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                    if (radioGroup.getRootView().findViewById(checkId) != null && radioGroup.getRootView().findViewById(checkId).getTag() != null) {
                        // store into hash map
                        HashMap<Integer, String> choiceData = new HashMap<>();
                        // pick id from checked id and pick it into hash map
                        choiceData.put(radioGroup.getRootView().findViewById(checkId).getId(), radioGroup.getRootView().findViewById(checkId).getTag().toString());
                        // invoke the set after filtering and obtaining the values from the object
                        questionItem.setUserAnswer(choiceData);
                    }
                }
            });
        }
    }

    // Checkbox view holder
    public static class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        ItemPostCheckViewBinding binding;
        HashMap<Integer, String> checkBoxMap = new HashMap<>();

        public CheckBoxViewHolder(ItemPostCheckViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // method to set the data to the views
        public void bind(QuestionItem questionItem) {
            // A null or empty answer starts a fresh map, so boxes checked later are stored in a
            // new map that is passed to the item through setUserAnswer.
            if (questionItem.getUserAnswer() != null && !questionItem.getUserAnswer().isEmpty()) {
                // When an answer exists, this is the item's own map rather than a copy, so the
                // listener below edits the item's stored answer in place.
                checkBoxMap = questionItem.getUserAnswer();
            } else {
                checkBoxMap = new HashMap<>();
            }
            binding.postItemQuestionText.setText(questionItem.getQuestion());

            if (questionItem.isError()) {
                // if error occur set the error state to the check-box questions
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey_with_border_red);
            } else {
                binding.postItemQuestionContainer.setBackgroundResource(R.drawable.card_background_grey);
            }

            // remove all the views from the linear layout to avoid duplication
            binding.postItemCheckBoxContainer.removeAllViews();
            // iterate for loop for no. of options in the binding question
            for (int i = 0; i < questionItem.getAnswer().size(); i++) {
                CheckBox checkBox = new CheckBox(itemView.getContext());

                // set id and tag to the check box
                checkBox.setId(questionItem.getAnswer().get(i).getId());
                checkBox.setTag(questionItem.getAnswer().get(i).getAnswer());
                // set answer(Text) to the option item view
                checkBox.setText(questionItem.getAnswer().get(i).getAnswer());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins here are in pixels, not dp.
                layoutParams.setMargins(0, 10, 0, 0);
                checkBox.setLayoutParams(layoutParams);

                // The box is checked before its listener is attached, so restoring the state does
                // not write back into the map.
                if (checkBoxMap != null && !checkBoxMap.isEmpty() && checkBoxMap.containsKey(questionItem.getAnswer().get(i).getId())) {
                    // if the answer is already stored inside the hash map then the view is checked
                    checkBox.setChecked(true);
                }

                // obtain checked and selected answer(Text) to the above options
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (compoundButton != null) {
                            if (compoundButton.getTag() != null) {
                                if (isChecked) {
                                    // store into hash map if the checkbox is checked
                                    if (!checkBoxMap.containsKey(compoundButton.getId())) {
                                        // The answer text comes from the tag, and the key is the
                                        // answer id, for example {4: "Yes", 9: "No"}.
                                        checkBoxMap.put(compoundButton.getId(), compoundButton.getTag().toString());
                                    }
                                } else {
                                    // remove from hash map if checkbox unchecked
                                    checkBoxMap.remove(compoundButton.getId());
                                }
                                // invoke the set after filtering and obtaining the values from the object
                                questionItem.setUserAnswer(checkBoxMap);
                            }
                        }
                    }
                });

                binding.postItemCheckBoxContainer.addView(checkBox);
            }
        }
    }

    public enum ValidationStatus {
        ALL_NONE_REQUIRED, SOME_REQUIRED
    }

    /** To get the validation status */
    public ValidationStatus getValidationStatus() {
        // On an empty list allMatch returns true, so no questions gives ALL_NONE_REQUIRED. Any
        // flag other than 0 counts as required here.
        boolean allMatches = questionItemList.stream().allMatch(item -> item.getIsAnswerRequired() == 0);

        if (allMatches) {
            return ValidationStatus.ALL_NONE_REQUIRED;
        } else {
            return ValidationStatus.SOME_REQUIRED;
        }
    }

    /** every question marked as required must be answered by the user; unanswered ones are flagged as error */
    @SuppressLint("NotifyDataSetChanged")
    public boolean validateRequiredAnswer() {
        boolean returnValue = true;
        for (int index = 0; index < questionItemList.size(); index++) {
            // Only a flag of exactly 1 is checked here, while getValidationStatus treats any
            // non-zero flag as required.
            if (questionItemList.get(index).getIsAnswerRequired() == 1) {
                if (questionItemList.get(index).getUserAnswer() == null || questionItemList.get(index).getUserAnswer().isEmpty()) {
                    questionItemList.get(index).setError(true);
                    // The loop does not stop at the first gap, so every unanswered required
                    // question is flagged at once. An empty list returns true.
                    returnValue = false;
                } else {
                    questionItemList.get(index).setError(false);
                }
                // Each required row is refreshed so its border shows the new error state.
                notifyItemChanged(index);
            }
        }
        return returnValue;
    }

    /** if none of the questions is mandatory, returns true when at least one question got an answer */
    public boolean validateNonRequiredAnswer() {
        boolean allMatches = questionItemList.stream().allMatch(item -> item.getIsAnswerRequired() == 0);
        boolean returnValue = false;
        // If any question is required, this returns false even when answers exist. An empty list
        // also returns false.
        if (allMatches) {
            for (QuestionItem item : questionItemList) {
                if (item.getUserAnswer() != null && !item.getUserAnswer().isEmpty()) {
                    returnValue = true;
                    break;
                }
            }
        }
        return returnValue;
    }

    /** to obtain the answer object for the relative question */
    public ArrayList<UserPostAnswerModel> getAppropriateAnswers() {
        ArrayList<UserPostAnswerModel> list = new ArrayList<>();
        for (int index = 0; index < questionItemList.size(); index++) {
            // Questions with a null or empty answer are left out. The result follows the question
            // order.
            if (questionItemList.get(index).getUserAnswer() != null) {
                if (!questionItemList.get(index).getUserAnswer().isEmpty()) {
                    list.add(new UserPostAnswerModel(questionItemList.get(index).getId(), getValuesFromHashMap(questionItemList.get(index).getUserAnswer()),questionItemList.get(index).getAnswerType()));
                }
            }
        }
        return list;
    }

    /** to obtain the values from the hash map */
    public String getValuesFromHashMap(HashMap<Integer, String> answerHashMap) {
        StringBuilder result = new StringBuilder();

        // HashMap order is unspecified, so {3: "A", 5: "B"} may give "A,B" or "B,A". An empty map
        // gives "".
        for (String value : answerHashMap.values()) {
            if (result.length() > 0) {
                result.append(","); // Add comma between values
            }
            result.append(value);
        }
        return result.toString();
    }
}
