package ie.lorlevan.ronspot.config.postbooking;

/**
 * The answer types of post booking questions (QuestionItem.getAnswerType()).
 */
public enum QuestionType {
    SPINNER(1),
    EDIT_TEXT(2),
    RADIO_BUTTON(3),
    CHECK_BOX(4);

    private final int value;

    QuestionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
