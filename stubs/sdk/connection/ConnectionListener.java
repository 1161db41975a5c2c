// Stand-in for the RTMP broadcast engine's connection callback: result 0 means the stream connected.
package connection;

public interface ConnectionListener {

    void onOpenConnectionResult(int result);

    void onWriteError(int errno);

    void onStatusChanged(int type);
}
