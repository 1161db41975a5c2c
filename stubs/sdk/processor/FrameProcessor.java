// Stand-in for the RTMP broadcast engine's frame filter type: what the engine applies to camera frames.
package processor;

public interface FrameProcessor {
}
