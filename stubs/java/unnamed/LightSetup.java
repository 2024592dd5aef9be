// Stand-in for the libGDX lights handed to the model drawing (a renderer is not rebuilt here).
package unnamed;

public class LightSetup {
}
