package view.editor;

import java.util.ArrayList;
import java.util.List;

/**
 *  The binding of an edge end to its node: the port it uses and the labels shown there.
 */
public class PortStyle {
	final Port port;
	final List labels = new ArrayList();

	public PortStyle(Port port) {
		this.port = port;
	}

	public Port getPort() {
		return port;
	}

	public void addLabel(Label label) {
		labels.add(label);
	}
}
