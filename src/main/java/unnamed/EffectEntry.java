package unnamed;

/** The commands of one world effect. */
public class EffectEntry extends ObjectList {
}
