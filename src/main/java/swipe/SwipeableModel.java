package swipe;

/** An item that says whether it may be swiped. */
public interface SwipeableModel {
    boolean isSwipeable();
}
