// Stand-in of the host (FML): the kinds of tick; RENDER runs once a frame.
package cpw.mods.fml.common;

public enum TickType { RENDER }
