/*
 * Holds the "QuestionTypeList" questions. The getter hands back the same ArrayList, so caller
 * edits change it.
 */
package ie.lorlevan.ronspot.model.postbookingmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Records
{
    @SerializedName("QuestionTypeList")
    private ArrayList<QuestionItem> questionItemList;

    public ArrayList<QuestionItem> getQuestionTypeList(){
        return questionItemList;
    }
}
