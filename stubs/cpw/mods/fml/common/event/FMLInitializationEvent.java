// Stand-in of the host (FML): the event handed to a mod's init.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
