package unnamed;

/**
 * Declares no fields or methods, so every instance is interchangeable.
 */
public class InboxModule {
}
