package app.ordermessages;

/**
 * Screen that shows the messages of one order. The presenter reaches the rest of the screen
 * through the fragment that implements this.
 */
public interface MessagesView {
}
