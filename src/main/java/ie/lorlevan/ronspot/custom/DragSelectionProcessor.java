package ie.lorlevan.ronspot.custom;

import java.util.Set;

/**
 * Turns the ranges a DragSelectTouchListener reports into selection changes on an ISelectionHandler.
 * Mode.Simple: the start item is selected, and the items the drag covers are selected or deselected
 * as the range grows or shrinks.
 */
public class DragSelectionProcessor implements DragSelectTouchListener.OnAdvancedDragSelectListener {

    public enum Mode {
        Simple
    }

    private final ISelectionHandler selectionHandler;
    private Mode mode = Mode.Simple;

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        if (mode == Mode.Simple) {
            selectionHandler.updateSelection(start, start, true, true);
        }
    }

    @Override
    public void onSelectionFinished(int end) {
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        if (mode == Mode.Simple) {
            selectionHandler.updateSelection(start, end, isSelected, false);
        }
    }

    public interface ISelectionHandler {
        Set<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }
}
