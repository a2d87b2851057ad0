// Stand-in of the host (Forge): posted around each element of the in-game overlay.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) { this.type = type; }

    public enum ElementType { ALL, HOTBAR }

    /** Posted after the element is drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) { super(type); }
    }
}
