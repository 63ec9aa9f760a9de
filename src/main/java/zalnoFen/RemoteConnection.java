/*
 * Opens one password-authenticated SSH session at construction and reuses it for remote commands
 * and SFTP downloads. The constructor already connects, so sshExecute and SshGetFile each open
 * their own channel on that live session and close only that channel. DisconnectSession must be
 * called last to release the session itself.
 */
package zalnoFen;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class RemoteConnection {

	/**
	 * Host keys are checked against the user's known_hosts file. The 10000 ms timeout bounds the
	 * connect. A failed connect throws JSchException, so no usable object is returned.
	 */
	public RemoteConnection(String UserName, String hostIP, int Port, String PassWord) throws JSchException{
		jsch.setKnownHosts(System.getProperty("user.home") + File.separator + ".ssh" + File.separator + "known_hosts");
		session = jsch.getSession(UserName, hostIP, Port);
		session.setConfig("PreferredAuthentications","publickey,keyboard-interactive,password");
		session.setPassword(PassWord);
		session.setTimeout(10000);
		session.connect();
	}
	
    public JSch jsch = new JSch();
    private Session session;

    public void DisconnectSession() {
        session.disconnect();
    }

    /**
     * Each argument gets a leading space, so ("ls","-l") becomes " ls -l". Output is echoed to
     * stdout as it arrives. The loop keeps polling until the channel is closed and its stream is
     * drained, then prints the exit status.
     */
    public void sshExecute (String... commandIn) throws JSchException, IOException {
        String commando = "";

        for (String s: commandIn){
            commando += " "+s;
        }

        System.out.println("cmd: "+commando);

        Channel channel = session.openChannel("exec");
        ((ChannelExec) channel).setCommand(commando);
        channel.connect();
        InputStream in = channel.getInputStream();

        byte[] tmp = new byte[1024];
        while(true){
            while(in.available()>0){
                int i=in.read(tmp, 0 , 1024);
                if (i < 0)break;
                System.out.print(new String(tmp, 0, i));
            }
            if (channel.isClosed()){
                if(in.available()>0) continue;
                System.out.println("exit-status: "+channel.getExitStatus());
                break;
            }
        }
        channel.disconnect();
    }

    /**
     * The whole remote file is streamed into localFile, which is created or overwritten. Both
     * streams and the channel are closed, on failure too.
     */
    public void SshGetFile(String remoteFile, File localFile) throws JSchException, IOException, SftpException{
        Channel channel = session.openChannel("sftp");
        channel.connect();

        ChannelSftp sftpChannel = (ChannelSftp) channel;
        try (InputStream ArchivoRemoto = sftpChannel.get(remoteFile);
             OutputStream ArchivoLocal = new FileOutputStream(localFile)) {
            IOUtils.copy(ArchivoRemoto, ArchivoLocal);
        } finally {
            channel.disconnect();
        }
    }

}
