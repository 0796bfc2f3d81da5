/*
 * Carries length-prefixed frames over a plain socket and sends the cookie itself in the first
 * frame. Jinterface's OtpConnection instead runs the Erlang distribution handshake, which proves
 * the cookie with a challenge digest and never sends it. Here send takes bytes that are already
 * encoded and receive returns the raw frame, whereas Jinterface's send and receive take and return
 * OtpErlangObject values.
 */
package com.ericsson.otp.erlang;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * Stand-in for the maker's Erlang interface package: a TCP link between two nodes. Each frame is
 * a 4-byte length and the term {To, Msg}, To being a registered name (an atom) or a pid. The
 * client's first frame is {Name, Cookie}; the node answers ok, or refused and closes.
 */
public class OtpConnection
{
    private final OtpSelf self;
    private final OtpPeer peer;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    OtpConnection(final OtpSelf self, final OtpPeer peer) throws Exception {
        this.self = self;
        this.peer = peer;
        socket = new Socket(peer.host(), peer.port());
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        final OtpOutputStream hello = new OtpOutputStream();
        hello.write_tuple_head(2);
        hello.write_atom(self.node());
        hello.write_string(self.cookie());
        write(hello.toByteArray());
        final String answer = read().read_atom();
        if (!answer.equals("ok")) {
            close();
            throw new Exception("connection " + answer + " by " + peer.node());
        }
    }

    /**
     * The node's side of a link a client opened: refuses a wrong cookie and throws.
     */
    public OtpConnection(final OtpSelf self, final Socket socket) throws Exception {
        this.self = self;
        this.socket = socket;
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        final OtpInputStream hello = read();
        hello.read_tuple_head();
        peer = new OtpPeer(hello.read_atom());
        final boolean ok = hello.read_string().equals(self.cookie());
        final OtpOutputStream answer = new OtpOutputStream();
        answer.write_atom(ok ? "ok" : "refused");
        write(answer.toByteArray());
        if (!ok) {
            close();
            throw new Exception("wrong cookie from " + peer.node());
        }
    }

    public OtpSelf self() { return self; }

    public OtpPeer peer() { return peer; }

    private synchronized void write(final byte[] frame) throws Exception {
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    private OtpInputStream read() throws Exception {
        final byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return new OtpInputStream(frame);
    }

    /**
     * Sends one encoded term to a registered name (a String) or to a pid.
     */
    public void send(final Object to, final byte[] msg) throws Exception {
        final OtpOutputStream frame = new OtpOutputStream();
        frame.write_tuple_head(2);
        if (to instanceof OtpErlangPid) {
            final OtpErlangPid p = (OtpErlangPid) to;
            frame.write_pid(p.node(), p.id(), p.serial(), p.creation());
        } else {
            frame.write_atom((String) to);
        }
        frame.writeBytes(msg);
        write(frame.toByteArray());
    }

    /**
     * Waits for the next frame and gives it whole: read its tuple head and To, then the message.
     */
    public OtpInputStream receive() throws Exception {
        return read();
    }

    public void close() {
        try {
            socket.close();
        } catch (java.io.IOException e) {
            // already closed
        }
    }
}
