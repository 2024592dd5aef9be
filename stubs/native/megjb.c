/* Stand-in for the channel's native library megjb (outside code, not served): an empty library
 * that System.loadLibrary("megjb") can load. */
