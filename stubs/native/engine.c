/* Stand-in for WiEngine: the empty native library that Main's System.loadLibrary calls load as
 * wiengine, wiengine_binding, wisound and box2d (the engine itself is plain Java in stubs/java). */
