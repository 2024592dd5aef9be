/*
 * Base for per-particle modifiers. The constructor stores the properties and then calls bind, so a
 * subclass's bind runs before that subclass's own fields are initialized.
 */
package unnamed;

public abstract class Modifier {
  public static float defaultValue = 0;
  
 public AnimationChannel track = null;
 
 protected ParticleProperties props;
 
  public abstract void bind(ParticleProperties properties);

  public Modifier(ParticleProperties props) {
    this.props = props;
    
  bind(props);
  }
	
 public abstract void apply(Particle particle);
}
