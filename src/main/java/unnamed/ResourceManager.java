/*
 * Holds a game's loaded content and runtime variables in one shared instance and answers index
 * lookups into them. readResources fills almost every array from one binary stream read strictly
 * in order. It loads images, animations, effects and some sounds at once, reads sprite-frame
 * atlases from a separate pack file, then hands the object groups to a new GameEnvironment.
 * Callers then fetch items by index: the get and take methods prepare an item before returning it,
 * the take methods also zero its age, and incrementTimers with releaseExpired dispose images and
 * animations left idle too long. Float variables are kept multiplied by 800 and timers offset by
 * 3, and the save-record methods copy parts of this state to and from numbered SaveFile records.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Most instance methods need readResources to have run first, directly or through loadFromFile.
 * Until then the arrays it fills are null, and lookups such as getString, takeImage or runScript
 * throw NullPointerException. Only entries, loadedImages, extras and spriteFrames exist from
 * construction.
 */
public class ResourceManager {
   /**
    * The object handed out by getInstance. The constructor is public, so other instances can
    * exist, but triggerEvent always reads its event table from this one rather than from the
    * instance it runs on.
    */
   private static ResourceManager instance;
   private static Hashtable spriteCache = new Hashtable();
   /**
    * Keyed by the name without extension and shared by all instances. Only loadCachedImage fills
    * it, appending ".png" and preparing each image once before storing it; nothing in this class
    * removes entries.
    */
   private static Hashtable pngCache = new Hashtable();
   /**
    * Sized from the short that follows the header in the stream; readResources allocates the slots
    * but does not fill them.
    */
   public Actor[] sprites;
   /**
    * Integer-valued property slots. readHeader stores intValues[i] into slot i, creating any slot
    * the table lacks, and readState and loadSaveRecords overwrite parts of it from saved data.
    */
   public PropertyTable intProps;
   /**
    * Boolean-valued property slots, filled from secondaryFlags by readHeader in the same way that
    * intProps is filled from intValues.
    */
   public PropertyTable boolProps;
   public PropertyTable floatProps;
   public PropertyTable stringProps;
   public PropertyTable timerProps;
   /**
    * Each slot is looked up by a trigger id and maps a target id to a boxed Short action index;
    * triggerEvent reads it to decide which actions to run.
    */
   public PropertyTable eventProps;
   public PropertyTable listProps;
   /**
    * One entry per atlas listed in /pack/pack.bin, in file order, each holding its frames in file
    * order. It is an empty array when that file cannot be read.
    */
   public PackImage[] packImages;
   /**
    * Parallel to images: index i names the file loaded from "/" + imageNames[i] + ".png" and is
    * used in the log line of releaseImage.
    */
   public String[] imageNames;
   public String[] animNames;
   /**
    * effects[i + 3] is created from effectNames[i], because slots 0 to 2 of effects are taken by
    * the built-in effects.
    */
   public String[] effectNames;
   /**
    * frameNames and frameFiles are read as parallel lists, and getTexture uses one index into
    * both: the name labels the frame and the file is the pngCache key of its bitmap.
    */
   public String[] frameNames;
   public String[] frameFiles;
   /**
    * Loaded eagerly by readResources; imageAges has the same length and counts incrementTimers
    * calls since the image was last returned by takeImage.
    */
   private Image[] images;
   private short[] imageAges;
   /**
    * Loaded eagerly by readResources; animAges has the same length and counts incrementTimers
    * calls since takeAnimation last returned the animation.
    */
   private Animation[] anims;
   private short[] animAges;
   /**
    * Holds each value multiplied by 800, so setScale(i, 0.5F) stores 400.0 and getScale(i) returns
    * 400 × 0.00125 = 0.5. writeState, readState and loadSaveRecords copy the stored numbers
    * directly, without rescaling.
    */
   private float[] floatValues;
   /**
    * Holds each value plus 3. readHeader allocates the array zeroed, so getTimer returns -3 for a
    * slot that setTimer has not written.
    */
   private long[] timers;
   private int timerCount;
   /**
    * Filled by readObjects from a short count followed by that many GameObject records.
    */
   public GameObject[] objects;
   public GameObject[][] objectGroups;
   /**
    * Each element is the Vector of AirUnit records built by one readAirUnits call.
    */
   public Vector[] vectorLists;
   public Vector[][] vectorGroups;
   public Vector[] vectorArrays;
   public String[] strings;
   public Effect[] effects;
   /**
    * Starts as an empty array so its length is 0 before loading; readResources replaces it with
    * the entries read from the stream.
    */
   public Entry[] entries;
   public String[] paths;
   /**
    * One slot per entry of paths, shared by sound effects and music. getSoundEffect and getMusic
    * both cache into it, so the first one to load an index fixes the object's class, and the other
    * getter then casts that cached object.
    */
   public Sound[] sounds;
   /**
    * Sized to frameNames by readResources and filled lazily by getTexture, one TextureFrame per
    * index.
    */
   public TextureFrame[] textures;
   /**
    * Each row is a flat list of (opcode, argument) short pairs run by runScript.
    */
   public short[][] scripts;
   public Physics[] physics;
   public ParticleEffect[] particleEffects;
   /**
    * Indexed by runActions; each Action is passed to tickObjects, so it is an ObjectList.
    */
   public Action[] actions;
   public Event[] events;
   public boolean[] flags;
   public boolean[] secondaryFlags;
   public int[] intValues;
   public boolean loaded;
   public boolean ready;
   public int currentIndex;
   public long lastTime;
   public int counter;
   /**
    * Per-instance cache keyed by the exact path given to loadImage; releaseCache disposes its
    * images.
    */
   public Hashtable loadedImages;
   /**
    * EventContext records appended by readResources. The Vector is created only in the
    * constructor, so a second readResources call appends to the records of the first.
    */
   public Vector extras;
   /**
    * Maps "/" + frame name + ".png" to the SpriteFrame read from the pack file; when two frames
    * share a name, the later one replaces the earlier here, while both stay in their image's
    * frames array.
    */
   public Hashtable spriteFrames;

   /**
    * currentIndex starts at -1 and the remaining counters at zero. The caches and the extras
    * Vector are created once per instance, and every content array other than entries stays null
    * until readResources.
    */
   public ResourceManager() {
      this.loaded = false;
      this.ready = false;
      this.currentIndex = -1;
      this.lastTime = 0L;
      this.counter = 0;
      this.loadedImages = new Hashtable();
      this.extras = new Vector();
      this.entries = new Entry[0];
      this.spriteFrames = new Hashtable();
   }

   /**
    * Creates the instance on the first call and returns that same object on every later call.
    */
   public static ResourceManager getInstance() {
      if (instance == null) {
         instance = new ResourceManager();
      }

      return instance;
   }

   /**
    * Returns the cached image for key when present. Otherwise it loads key + ".png", prepares it
    * and caches it, so a key k costs one load and one prepare no matter how often it is requested.
    */
   public static Image loadCachedImage(String key) {
      Image bitmap = (Image)pngCache.get(key);
      if (bitmap == null) {
         bitmap = Image.load(key + ".png");
         bitmap.prepare();
         pngCache.put(key, bitmap);
      }

      return bitmap;
   }

   /**
    * Unlike loadCachedImage, the path is used as given with no extension added, the image is not
    * prepared, and the cache belongs to this instance rather than to the class.
    */
   public Image loadImage(String path) {
      Image bitmap = (Image)this.loadedImages.get(path);
      if (bitmap == null) {
         bitmap = Image.load(path);
         this.loadedImages.put(path, bitmap);
      }

      return bitmap;
   }

   /**
    * Builds the TextureFrame for index on first request, taking its name from frameNames[index]
    * and its bitmap from loadCachedImage(frameFiles[index]). Later calls return the stored frame,
    * and frames naming the same file share one cached bitmap.
    */
   public TextureFrame getTexture(int index) {
      if (this.textures[index] == null) {
         TextureFrame texture = new TextureFrame((byte)1);
         texture.setName(this.frameNames[index]);
         texture.setBitmap(loadCachedImage(this.frameFiles[index]));
         this.textures[index] = texture;
      }

      return this.textures[index];
   }

   public ParticleEffect getParticleEffect(short id) {
      return this.particleEffects[id];
   }

   // values are stored multiplied by 800; getScale undoes it
   public void setScale(int index, float value) {
      this.floatValues[index] = 800.0F * value;
   }

   // timers are stored with an offset of 3; getTimer removes it
   public void setTimer(int index, long value) {
      this.timers[index] = 3L + value;
   }

   /**
    * Calls destroy on each element of the list, counting by the length of its items array.
    * runActions and applyEffects both route their lists here.
    */
   public void tickObjects(ObjectList list) {
      int len = list.items.length;

      for (int i = 0; i < len; i++) {
         list.get(i).destroy();
      }
   }

   /**
    * The count is a signed short, so at most 32767 records are read, and a negative count makes
    * the array allocation throw NegativeArraySizeException. Each GameObject reads its own record
    * from the stream in turn.
    */
   public void readObjects(DataInput input) {
      int count = input.readShort();
      this.objects = new GameObject[count];

      for (int i = 0; i < this.objects.length; i++) {
         this.objects[i] = new GameObject();
         this.objects[i].read(input);
      }
   }

   /**
    * The write order here (floats, flags, int table, bool table, string 1400) must match the read
    * order in readState, or loadRecord11 will read fields from the wrong offsets. Floats are
    * written in their stored form, multiplied by 800.
    */
   public void writeState(DataWriter output) {
      output.writeFloats(this.floatValues);
      output.writeBooleans(this.flags);
      output.writeIntTable(this.intProps);
      output.writeBoolTable(this.boolProps);
      output.writeString(this.strings[1400]);
   }

   /**
    * Looks the trigger up in the shared instance's eventProps. A missing slot, or a slot with no
    * value for target, does nothing; otherwise the boxed Short value is the action index passed to
    * runActions on this instance.
    */
   public void triggerEvent(short trigger, short target) {
      PropertySlot slot = getInstance().eventProps.get(trigger);
      if (slot != null) {
         Object value = slot.get(target);
         if (value != null) {
            this.runActions(((Short)value).shortValue());
         }
      }
   }

   /**
    * Loads the path with AudioLoader.loadSound on first use and caches it in sounds, so a later
    * call for the same index returns the cached object without loading again.
    */
   public SoundEffect getSoundEffect(int index) {
      Sound sound = this.sounds[index];
      if (sound == null) {
         sound = AudioLoader.loadSound(this.paths[index]);
         this.sounds[index] = sound;
      }

      return (SoundEffect)sound;
   }

   /**
    * Reads a short count, then that many AirUnit records, into a new Vector. A count of zero or
    * below yields an empty Vector, because the loop does not run.
    */
   public Vector readAirUnits(DataInput input) {
      short count = input.readShort();
      Vector vector = new Vector();

      for (int i = 0; i < count; i++) {
         AirUnit unit = new AirUnit();
         unit.read(input);
         vector.addElement(unit);
      }

      return vector;
   }

   /**
    * Adds one to every image and animation age. Ages are shorts, so an item left untaken for 32768
    * calls wraps from 32767 to -32768 and then stays below any positive maxAge until it climbs
    * back.
    */
   public void incrementTimers() {
      for (int i = 0; i < this.imageAges.length; i++) {
         this.imageAges[i]++;
      }

      for (int i = 0; i < this.animAges.length; i++) {
         this.animAges[i]++;
      }
   }

   /**
    * Reads the whole file into memory and parses it with readResources, replacing the content
    * loaded before.
    */
   public void loadFromFile(String path) {
      byte[] data = ResourceLoader.readBytes(path);
      DataInput input = new DataInput(data);
      this.readResources(input);
   }

   /**
    * Releases each image or animation whose age is strictly greater than maxAge: with maxAge 3, an
    * age of 3 is kept and 4 is released. The age is not reset here, so later calls release the
    * item again until takeImage or takeAnimation zeroes it.
    */
   public void releaseExpired(short maxAge) {
      for (int i = 0; i < this.imageAges.length; i++) {
         if (this.imageAges[i] > maxAge) {
            this.releaseImage(i);
         }
      }

      for (int i = 0; i < this.animAges.length; i++) {
         if (this.animAges[i] > maxAge) {
            this.releaseAnimation(i);
         }
      }
   }

   /**
    * Loads the path with AudioLoader.loadMusic on first use and caches it in the same sounds slot
    * that getSoundEffect uses.
    */
   public MusicTrack getMusic(int index) {
      Sound sound = this.sounds[index];
      if (sound == null) {
         sound = AudioLoader.loadMusic(this.paths[index]);
         this.sounds[index] = sound;
      }

      return (MusicTrack)sound;
   }

   /**
    * Disposes images, effects, animations and then the loadedImages cache. Sounds are not touched
    * here; releaseSounds frees them separately.
    */
   public void disposeAll() {
      this.releaseImages();
      this.releaseEffects();
      this.releaseAnimations();
      this.releaseCache();
   }

   /**
    * Every read below consumes the stream in a fixed order, so inserting, removing or reordering a
    * read shifts every later field. The only reads from a different source are the pack-file reads
    * further down.
    */
   public void readResources(DataInput input) {
      // The header comes first because it allocates floatValues, flags, intProps, boolProps,
      // intValues, secondaryFlags and timers.
      this.readHeader(input);
      this.sprites = new Actor[input.readShort()];
      // Five string lists follow in this order: image names, general strings, animation names,
      // effect names and sound paths.
      this.imageNames = input.readStrings();
      this.strings = input.readStrings();
      this.animNames = input.readStrings();
      this.effectNames = input.readStrings();
      this.paths = input.readStrings();
      short entryCount = input.readShort();
      this.entries = new Entry[entryCount];

      for (int i = 0; i < entryCount; i++) {
         this.entries[i] = new Entry();
         this.entries[i].read(input);
      }

      // Sounds are kept one per path, so paths[i] and sounds[i] always refer to the same file.
      this.sounds = new Sound[this.paths.length];

      for (int i = 0; i < this.paths.length; i++) {
         // The "_bg.ogg" test comes first because such names also end in ".ogg". For example
         // "title_bg.ogg" is loaded through getSoundEffect and "hit.wav" through getMusic, while a
         // path with any other ending is left null here and loaded later by whichever getter asks
         // for it first.
         if (this.paths[i].toLowerCase().endsWith("_bg.ogg")) {
            this.getSoundEffect(i);
         } else if (this.paths[i].toLowerCase().endsWith(".wav") || this.paths[i].toLowerCase().endsWith(".ogg")) {
            this.getMusic(i);
         }
      }

      // Frame names and frame files are read as two lists that getTexture indexes together;
      // textures start empty and are built on request.
      this.frameNames = input.readStrings();
      this.frameFiles = input.readStrings();
      this.textures = new TextureFrame[this.frameNames.length];
      // When no image names are read, images and imageAges are empty, so incrementTimers,
      // releaseExpired and releaseImages loop zero times over them.
      if (this.imageNames != null && this.imageNames.length > 0) {
         this.images = new Image[this.imageNames.length];
         this.imageAges = new short[this.images.length];

         for (int i = 0; i < this.images.length; i++) {
            // Each image is loaded at once from "/" + name + ".png", and its age starts at 0
            // because the short array is zero-filled.
            this.images[i] = Image.load("/" + this.imageNames[i] + ".png");
         }
      } else {
         this.images = new Image[0];
         this.imageAges = new short[0];
      }

      if (this.animNames != null && this.animNames.length > 0) {
         this.anims = new Animation[this.animNames.length];
         this.animAges = new short[this.anims.length];

         for (int i = 0; i < this.anims.length; i++) {
            // Animations are loaded at once by name, with ages starting at 0 as for images.
            this.anims[i] = Animation.load(this.animNames[i]);
         }
      } else {
         this.anims = new Animation[0];
         this.animAges = new short[0];
      }

      // the first three effect slots are built-in
      if (this.effectNames != null && this.effectNames.length > 0) {
         // With two effect names the array has length 5: slots 3 and 4 are created from names 0
         // and 1, and slots 0 to 2 are filled below.
         this.effects = new Effect[this.effectNames.length + 3];

         for (int i = 3; i < this.effects.length; i++) {
            this.effects[i] = Effect.create(this.effectNames[i - 3]);
         }
      } else {
         this.effects = new Effect[3];
      }

      // These run after the named effects in both branches, so slots 0 to 2 are always the
      // built-in effects 0, 1 and 2.
      this.effects[0] = Effect.create(0);
      this.effects[1] = Effect.create(1);
      this.effects[2] = Effect.create(2);
      // The event context count is a short; each record is appended to extras.
      short extraCount = input.readShort();

      for (int i = 0; i < extraCount; i++) {
         EventContext ctx = new EventContext();
         ctx.read(input);
         this.extras.addElement(ctx);
      }

      // Actions and events use four-byte int counts, unlike the short counts used elsewhere in
      // this stream.
      int actionCount = input.readInt();
      this.actions = new Action[actionCount];

      for (int i = 0; i < actionCount; i++) {
         this.actions[i] = new Action();
         this.actions[i].read(input);
      }

      int eventCount = input.readInt();
      this.events = new Event[eventCount];

      for (int i = 0; i < eventCount; i++) {
         this.events[i] = new Event();
         this.events[i].read(input);
      }

      // The script grid and the five property tables are read in this order; eventProps must be
      // among them before triggerEvent can work.
      this.scripts = input.readShortGrid();
      this.floatProps = input.readPropertyTable();
      this.stringProps = input.readPropertyTable();
      this.timerProps = input.readTimerTable();
      this.eventProps = input.readPropertyTable();
      this.listProps = input.readListTable();
      this.readObjects(input);
      // Each group is prefixed by its own short length, so groups may differ in size, and each
      // GameObject reads its own record.
      this.objectGroups = new GameObject[input.readShort()][];

      for (int i = 0; i < this.objectGroups.length; i++) {
         this.objectGroups[i] = new GameObject[input.readShort()];

         for (int j = 0; j < this.objectGroups[i].length; j++) {
            this.objectGroups[i][j] = new GameObject();
            this.objectGroups[i][j].read(input);
         }
      }

      // Each list is a short-counted run of AirUnit records read by readAirUnits.
      short vectorListCount = input.readShort();
      this.vectorLists = new Vector[vectorListCount];

      for (int i = 0; i < vectorListCount; i++) {
         this.vectorLists[i] = this.readAirUnits(input);
      }

      short vectorGroupCount = input.readShort();
      this.vectorGroups = new Vector[vectorGroupCount][];

      for (int i = 0; i < vectorGroupCount; i++) {
         this.vectorGroups[i] = new Vector[input.readShort()];
         // Logs the index of each group as it is read, before its lists.
         Log2.log("-------------aniPhys:" + i);

         for (int j = 0; j < this.vectorGroups[i].length; j++) {
            this.vectorGroups[i][j] = this.readAirUnits(input);
         }
      }

      this.physics = new Physics[input.readShort()];

      for (int i = 0; i < this.physics.length; i++) {
         // The stream is realigned before every physics record, so each record starts at whatever
         // boundary DataInput.align sets, whatever the length of the data before it.
         input.align();
         this.physics[i] = new Physics();
         this.physics[i].read(input);
      }

      // The extension block is present only when this boolean is true; otherwise the
      // particle-effect count follows at once.
      if (input.readBoolean()) {
         Extension.read(input);
      }

      // The pack file is a separate source. Reading from pngInput never advances input, so the
      // effect count read next follows the extension block directly in the main stream. When the
      // pack cannot be read (null), packImages is empty and no sprite frames are registered.
      byte[] pngData = ResourceLoader.readBytes("/pack/pack.bin");
      // A null result means the pack could not be read, so packImages becomes empty and
      // spriteFrames keeps only entries from earlier loads.
      if (pngData == null) {
         this.packImages = new PackImage[0];
      } else {
         DataInput pngInput = new DataInput(pngData);
         // The pack starts with a short atlas count; each atlas then has a name, short width and
         // height, an int frame count and its frames.
         short numFiles = pngInput.readShort();
         this.packImages = new PackImage[numFiles];

         for (int i = 0; i < numFiles; i++) {
            String name = pngInput.readString();
            PackImage image = new PackImage("/pack/" + name + ".png");
            image.width = pngInput.readShort();
            image.height = pngInput.readShort();
            // The reciprocals are computed once per atlas; a width of 512 gives 0.001953125, and a
            // width of 0 gives float Infinity rather than an exception.
            image.invWidth = 1.0F / image.width;
            image.invHeight = 1.0F / image.height;
            int numFrames = pngInput.readInt();
            image.frames = new SpriteFrame[numFrames];
            this.packImages[i] = image;

            for (int j = 0; j < numFrames; j++) {
               // Each frame record is a name, four shorts for x, y, width and height, a rotated
               // flag and a float duration, read in exactly that order.
               String frameName = pngInput.readString();
               short fx = pngInput.readShort();
               short fy = pngInput.readShort();
               short fw = pngInput.readShort();
               short fh = pngInput.readShort();
               boolean rotated = pngInput.readBoolean();
               float duration = pngInput.readFloat();
               SpriteFrame frame = new SpriteFrame(image, fx, fy, fw, fh, rotated, duration);
               // The key wraps the frame name as "/" + name + ".png", so a frame named a/b is
               // found under "/a/b.png".
               this.spriteFrames.put("/" + frameName + ".png", frame);
               image.frames[j] = frame;
            }
         }
      }

      // The particle effect count is read from the main stream, not the pack, and each effect
      // loads its own record.
      this.particleEffects = new ParticleEffect[input.readShort()];

      for (int i = 0; i < this.particleEffects.length; i++) {
         this.particleEffects[i] = new ParticleEffect();
         this.particleEffects[i].load(input);
      }

      // GameConfig reads the last part of the same stream, so it must stay after the effects.
      GameConfig.getInstance().load(input);
      // The scene that runs: an actor for each record of the first object group.
      GameEnvironment.current = new GameEnvironment(this.objectGroups);
   }

   /**
    * The action id indexes actions directly, and the chosen Action goes to tickObjects.
    */
   public void runActions(short actionId) {
      this.tickObjects(this.actions[actionId]);
   }

   /**
    * Prepares the entry every time before returning it, so callers always receive a prepared
    * entry.
    */
   public Entry getEntry(int index) {
      Entry entry = this.entries[index];
      entry.prepare();
      return entry;
   }

   /**
    * Disposes every loaded image but leaves the array and the ages unchanged.
    */
   public void releaseImages() {
      for (int i = 0; i < this.images.length; i++) {
         this.images[i].dispose();
      }
   }

   /**
    * Fetches the group for groupId from EffectRegistry and passes each of its entries to
    * tickObjects in order.
    */
   public void applyEffects(short groupId) {
      EffectRegistry registry = EffectRegistry.getInstance();
      EffectGroup group = (EffectGroup)registry.get(groupId);

      for (int i = 0; i < group.size(); i++) {
         EffectEntry entry = (EffectEntry)group.get(i);
         this.tickObjects(entry);
      }
   }

   /**
    * Reads the fields in the order writeState writes them. Saved floats and flags are copied index
    * by index into the existing arrays, so a saved array longer than the current one throws
    * ArrayIndexOutOfBoundsException and a shorter one leaves the remaining values unchanged.
    */
   public void readState(DataInput input) {
      float[] floats = input.readFloats();

      for (int i = 0; i < floats.length; i++) {
         this.floatValues[i] = floats[i];
      }

      boolean[] bools = input.readBooleans();

      for (int i = 0; i < bools.length; i++) {
         this.flags[i] = bools[i];
      }

      PropertyTable table = input.readTable();

      for (int i = 0; i < table.size(); i++) {
         // Copies the saved slot objects themselves into intProps, replacing the slots that were
         // there.
         this.intProps.slots[i] = table.slots[i];
      }

      PropertyTable table2 = input.readBoolTable();

      for (int i = 0; i < table2.size(); i++) {
         this.boolProps.slots[i] = table2.slots[i];
      }

      // These loops run after the saved slots were copied, so for indexes below intValues.length
      // the value from readHeader ends up in place: if intValues[0] is 5 and saved slot 0 held 9,
      // slot 0 holds 5 afterwards.
      for (int i = 0; i < this.intValues.length; i++) {
         this.intProps.slots[i].value = new Integer(this.intValues[i]);
      }

      for (int i = 0; i < this.secondaryFlags.length; i++) {
         this.boolProps.slots[i].value = new Boolean(this.secondaryFlags[i]);
      }

      // The single saved string is restored last, matching its position at the end of writeState.
      this.strings[1400] = input.readString();
   }

   public void releaseEffects() {
      for (int i = 0; i < this.effects.length; i++) {
         this.effects[i].dispose();
      }
   }

   /**
    * Prepares the image and zeroes its age, which keeps it out of releaseExpired for the next
    * maxAge calls to incrementTimers.
    */
   public Image takeImage(int index) {
      Image image = this.images[index];
      image.prepare();
      this.imageAges[index] = 0;
      return image;
   }

   /**
    * Reads floats, flags, the int table, the bool table, plain ints, plain booleans and the timer
    * count, in that order. The slots arrays of both tables must be at least as long as intValues
    * and secondaryFlags, or the fill loops throw.
    */
   public void readHeader(DataInput input) {
      this.floatValues = input.readFloats();
      this.flags = input.readBooleans();
      this.intProps = input.readTable();
      this.boolProps = input.readBoolTable();
      this.intValues = input.readInts();

      for (int i = 0; i < this.intValues.length; i++) {
         // Missing slots are created so that every index below intValues.length holds a slot with
         // a boxed Integer value.
         if (this.intProps.slots[i] == null) {
            this.intProps.slots[i] = new PropertySlot();
         }

         this.intProps.slots[i].value = new Integer(this.intValues[i]);
      }

      this.secondaryFlags = input.readBooleans();

      for (int i = 0; i < this.secondaryFlags.length; i++) {
         // The same fill for booleans: each index below secondaryFlags.length ends up with a slot
         // holding a boxed Boolean.
         if (this.boolProps.slots[i] == null) {
            this.boolProps.slots[i] = new PropertySlot();
         }

         this.boolProps.slots[i].value = new Boolean(this.secondaryFlags[i]);
      }

      // Only the timer count is stored in the stream; the timers themselves start at 0 and are
      // written later through setTimer.
      this.timerCount = input.readInt();
      this.timers = new long[this.timerCount];
   }

   // commands are (opcode, argument) pairs
   public void runScript(short scriptId) {
      short[] commands = this.scripts[scriptId];

      for (int i = 0; i < commands.length; i += 2) {
         short opcode = commands[i];
         short arg = commands[i + 1];
         switch (opcode) {
            case 0:
               this.releaseImage(arg);
               break;
            case 1:
               this.releaseEffect(arg);
               break;
            case 2:
               this.releaseAnimation(arg);
               break;
            case 3:
               this.releaseSound(arg);
         }
      }
   }

   /**
    * Returns the string at index from the general string list read by readResources.
    */
   public String getString(int index) {
      return this.strings[index];
   }

   /**
    * Disposes every animation; the array and the ages are left as they are.
    */
   public void releaseAnimations() {
      for (int i = 0; i < this.anims.length; i++) {
         this.anims[i].dispose();
      }
   }

   /**
    * Releases every sound that has been loaded and skips slots that are still null, unlike
    * releaseSound, which does no null check.
    */
   public void releaseSounds() {
      for (int i = 0; i < this.sounds.length; i++) {
         if (this.sounds[i] != null)
            this.sounds[i].release();
      }
   }

   /**
    * Logs the image name and then disposes the image; its slot and age stay as they were.
    */
   public void releaseImage(int index) {
      Log2.log("release Image:" + this.imageNames[index]);
      this.images[index].dispose();
   }

   /**
    * Prepares the animation and zeroes its age, the animation counterpart of takeImage.
    */
   public Animation takeAnimation(int index) {
      Animation anim = this.anims[index];
      anim.prepare();
      this.animAges[index] = 0;
      return anim;
   }

   /**
    * Disposes each image held in loadedImages; the table itself is not emptied, so its entries
    * remain.
    */
   public void releaseCache() {
      Enumeration elements = this.loadedImages.elements();

      while (elements.hasMoreElements()) {
         Image bitmap = (Image)elements.nextElement();
         bitmap.dispose();
      }
   }

   /**
    * Does nothing when no environment is current; otherwise it calls destroy on each of its
    * actors.
    */
   public void releaseEnvironment() {
      GameEnvironment env = GameEnvironment.current;
      if (env != null) {
         Actor[] envSprites = env.actors;

         for (int i = 0; i < envSprites.length; i++) {
            envSprites[i].destroy();
         }
      }
   }

   /**
    * Logs the animation name, then disposes it without changing its slot or age.
    */
   public void releaseAnimation(int index) {
      Log2.log("release ani:" + this.animNames[index]);
      this.anims[index].dispose();
   }

   /**
    * Checks save slots fRecord1 to fRecord10 in order. For each slot with data, it sets scale 426
    * to 100 plus the slot number minus one, then copies selected floats, flags, int lists and bool
    * lists from record 0 into the current state. Later slots run after earlier ones, so when
    * several exist the highest-numbered slot's values win: with fRecord3 and fRecord7 present,
    * scale 426 ends at 106.0, stored as 84800.0.
    */
   public void loadSaveRecords() {
      SaveFile file = SaveFile.open("fRecord1");
      System.out.println("++++++:read1 :" + file.hasData());
      if (file.hasData()) {
         // The scale is set as soon as the slot reports data, even if the record read below
         // returns null and nothing else is copied.
         this.setScale(426, 100.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            // The record is laid out like writeState's output: a float array, a boolean array, an
            // int table and a bool table, read in that order.
            float[] floats = input.readFloats();
            // Only the listed indexes are taken from the saved floats, copied in their stored
            // form; every other float keeps its current value.
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            boolean[] bools = input.readBooleans();
            // As with the floats, only the listed flag indexes are copied from the saved booleans.
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            // Each loop copies one int list entry by entry for the saved list's size, unboxing
            // each saved Integer into the current list at the same index.
            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            // The bool table follows the int table in the record; the lists of slots 1, 2, 3 and
            // 62 are copied entry by entry.
            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slots 2 to 4 copy the same fields as slot 1 and differ only in the scale value they set.
      file = SaveFile.open("fRecord2");
      System.out.println("++++++:read2 :" + file.hasData());
      if (file.hasData()) {
         // Stores 101.0 × 800 = 80800.0 in slot 426.
         this.setScale(426, 101.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      file = SaveFile.open("fRecord3");
      System.out.println("++++++:read3 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 102.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      file = SaveFile.open("fRecord4");
      System.out.println("++++++:read4 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 103.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // From this slot on, more fields are copied than in slots 1 to 4.
      file = SaveFile.open("fRecord5");
      System.out.println("++++++:read5 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 104.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            // Slot 5 adds floats 1614 and 1615 to the set copied by the earlier slots.
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            // Slot 5 also adds int lists 141 to 144 to the lists copied by slots 1 to 4.
            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slot 6 copies everything slot 5 does, plus float 1661.
      file = SaveFile.open("fRecord6");
      System.out.println("++++++:read6 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 105.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            this.floatValues[1661] = floats[1661];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slot 7 copies everything slot 6 does, plus float 1658.
      file = SaveFile.open("fRecord7");
      System.out.println("++++++:read7 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 106.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            this.floatValues[1661] = floats[1661];
            this.floatValues[1658] = floats[1658];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slots 8 to 10 copy the largest set: further floats, flags 574 and 596, and int lists 104
      // and 105.
      file = SaveFile.open("fRecord8");
      System.out.println("++++++:read8 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 107.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            this.floatValues[1661] = floats[1661];
            this.floatValues[1658] = floats[1658];
            // These seven float indexes are copied only by slots 8, 9 and 10.
            this.floatValues[1410] = floats[1410];
            this.floatValues[1306] = floats[1306];
            this.floatValues[1307] = floats[1307];
            this.floatValues[1430] = floats[1430];
            this.floatValues[1374] = floats[1374];
            this.floatValues[1371] = floats[1371];
            this.floatValues[1373] = floats[1373];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            // Flags 574 and 596 are copied only by slots 8, 9 and 10.
            this.flags[574] = bools[574];
            this.flags[596] = bools[596];
            this.flags[818] = bools[818];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            // Int lists 104 and 105 are copied only by slots 8, 9 and 10, after lists 141 to 144.
            for (int i = 0; i < table.get(104).size; i++) {
               this.intProps.get(104).set(i, ((Integer)table.get(104).get(i)).intValue());
            }

            for (int i = 0; i < table.get(105).size; i++) {
               this.intProps.get(105).set(i, ((Integer)table.get(105).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slot 9 copies the same fields as slot 8, with scale 426 set to 108.0.
      file = SaveFile.open("fRecord9");
      System.out.println("++++++:read9 :" + file.hasData());
      if (file.hasData()) {
         this.setScale(426, 108.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            this.floatValues[1661] = floats[1661];
            this.floatValues[1658] = floats[1658];
            this.floatValues[1410] = floats[1410];
            this.floatValues[1306] = floats[1306];
            this.floatValues[1307] = floats[1307];
            this.floatValues[1430] = floats[1430];
            this.floatValues[1374] = floats[1374];
            this.floatValues[1371] = floats[1371];
            this.floatValues[1373] = floats[1373];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            this.flags[574] = bools[574];
            this.flags[596] = bools[596];
            this.flags[818] = bools[818];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            for (int i = 0; i < table.get(104).size; i++) {
               this.intProps.get(104).set(i, ((Integer)table.get(104).get(i)).intValue());
            }

            for (int i = 0; i < table.get(105).size; i++) {
               this.intProps.get(105).set(i, ((Integer)table.get(105).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }

      // Slot 10 is the last one checked, so when it has data its values replace those of every
      // earlier slot.
      file = SaveFile.open("fRecord10");
      System.out.println("++++++:read10 :" + file.hasData());
      if (file.hasData()) {
         // Stores 109.0 × 800 = 87200.0, the largest scale this method sets.
         this.setScale(426, 109.0F);
         byte[] data = file.readRecord(0);
         if (data != null) {
            DataInput input = new DataInput(data);
            float[] floats = input.readFloats();
            this.floatValues[2] = floats[2];
            this.floatValues[4] = floats[4];
            this.floatValues[49] = floats[49];
            this.floatValues[151] = floats[151];
            this.floatValues[164] = floats[164];
            this.floatValues[167] = floats[167];
            this.floatValues[772] = floats[772];
            this.floatValues[909] = floats[909];
            this.floatValues[910] = floats[910];
            this.floatValues[1504] = floats[1504];
            this.floatValues[1505] = floats[1505];
            this.floatValues[1520] = floats[1520];
            this.floatValues[1523] = floats[1523];
            this.floatValues[1614] = floats[1614];
            this.floatValues[1615] = floats[1615];
            this.floatValues[1661] = floats[1661];
            this.floatValues[1658] = floats[1658];
            this.floatValues[1410] = floats[1410];
            this.floatValues[1306] = floats[1306];
            this.floatValues[1307] = floats[1307];
            this.floatValues[1430] = floats[1430];
            this.floatValues[1374] = floats[1374];
            this.floatValues[1371] = floats[1371];
            this.floatValues[1373] = floats[1373];
            boolean[] bools = input.readBooleans();
            this.flags[24] = bools[24];
            this.flags[186] = bools[186];
            this.flags[409] = bools[409];
            this.flags[407] = bools[407];
            this.flags[410] = bools[410];
            this.flags[414] = bools[414];
            this.flags[415] = bools[415];
            this.flags[416] = bools[416];
            this.flags[417] = bools[417];
            this.flags[818] = bools[818];
            this.flags[824] = bools[824];
            this.flags[574] = bools[574];
            this.flags[596] = bools[596];
            this.flags[818] = bools[818];
            PropertyTable table = input.readTable();

            for (int i = 0; i < table.get(7).size; i++) {
               this.intProps.get(7).set(i, ((Integer)table.get(7).get(i)).intValue());
            }

            for (int i = 0; i < table.get(26).size; i++) {
               this.intProps.get(26).set(i, ((Integer)table.get(26).get(i)).intValue());
            }

            for (int i = 0; i < table.get(31).size; i++) {
               this.intProps.get(31).set(i, ((Integer)table.get(31).get(i)).intValue());
            }

            for (int i = 0; i < table.get(446).size; i++) {
               this.intProps.get(446).set(i, ((Integer)table.get(446).get(i)).intValue());
            }

            for (int i = 0; i < table.get(53).size; i++) {
               this.intProps.get(53).set(i, ((Integer)table.get(53).get(i)).intValue());
            }

            for (int i = 0; i < table.get(141).size; i++) {
               this.intProps.get(141).set(i, ((Integer)table.get(141).get(i)).intValue());
            }

            for (int i = 0; i < table.get(142).size; i++) {
               this.intProps.get(142).set(i, ((Integer)table.get(142).get(i)).intValue());
            }

            for (int i = 0; i < table.get(143).size; i++) {
               this.intProps.get(143).set(i, ((Integer)table.get(143).get(i)).intValue());
            }

            for (int i = 0; i < table.get(144).size; i++) {
               this.intProps.get(144).set(i, ((Integer)table.get(144).get(i)).intValue());
            }

            for (int i = 0; i < table.get(104).size; i++) {
               this.intProps.get(104).set(i, ((Integer)table.get(104).get(i)).intValue());
            }

            for (int i = 0; i < table.get(105).size; i++) {
               this.intProps.get(105).set(i, ((Integer)table.get(105).get(i)).intValue());
            }

            PropertyTable bTable = input.readBoolTable();

            for (int i = 0; i < bTable.get(1).size; i++) {
               this.boolProps.get(1).set(i, ((Boolean)bTable.get(1).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(2).size; i++) {
               this.boolProps.get(2).set(i, ((Boolean)bTable.get(2).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(3).size; i++) {
               this.boolProps.get(3).set(i, ((Boolean)bTable.get(3).get(i)).booleanValue());
            }

            for (int i = 0; i < bTable.get(62).size; i++) {
               this.boolProps.get(62).set(i, ((Boolean)bTable.get(62).get(i)).booleanValue());
            }
         }
      }
   }

   /**
    * Releases the sound at index, with no null check on the slot.
    */
   public void releaseSound(int index) {
      this.sounds[index].release();
   }

   /**
    * Prepares the effect each time before returning it; indexes 0 to 2 are the built-in effects
    * and higher indexes the named ones.
    */
   public Effect getEffect(int index) {
      Effect effect = this.effects[index];
      effect.prepare();
      return effect;
   }

   /**
    * Serializes the state with writeState and stores the bytes as record 0 of fRecord11, the slot
    * that loadRecord11 reads back.
    */
   public void saveRecords() {
      SaveFile file = SaveFile.open("fRecord11");
      DataWriter output = new DataWriter();
      this.writeState(output);
      file.writeRecord(0, output.toBytes());
   }

   /**
    * Leaves the state unchanged when record 0 of fRecord11 is null; otherwise it restores it
    * through readState.
    */
   public void loadRecord11() {
      SaveFile file = SaveFile.open("fRecord11");
      byte[] data = file.readRecord(0);
      if (data != null) {
         this.readState(new DataInput(data));
      }
   }

   /**
    * Disposes the effect at index; the slot keeps the disposed object.
    */
   public void releaseEffect(int index) {
      this.effects[index].dispose();
   }

   /**
    * Clears the fRecord11 slot that saveRecords writes and loadRecord11 reads.
    */
   public void clearRecord11() {
      SaveFile.open("fRecord11").clear();
   }

   /**
    * Subtracts the offset added by setTimer: a stored 13 returns 10.
    */
   public long getTimer(int index) {
      return this.timers[index] - 3L;
   }

   /**
    * Multiplying by 0.00125 divides by 800: a stored 80000.0 returns 100.0.
    */
   public float getScale(int index) {
      return this.floatValues[index] * 0.00125F;
   }
}
