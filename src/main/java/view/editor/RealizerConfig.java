package view.editor;

import J.a.*;

/**
 *  A named set of implementation objects for a realizer: node parts (RealizerConfigs) or edge
 *  settings (SettingsRegistry).  Unset slots are null.
 */
final class RealizerConfig {
	final String name;

	f8 nodeBounds;
	J8 edge;
	BB label;
	cy port;
	sk arrow;
	CQ fill;
	J3 shadow;
	fY group;
	Hn image;
	Bz border;
	BW text;
	J.a.H.X nodeLabel;
	i0 style;
	fj shape;
	fV outline;
	Cf color;
	Lq decoration;

	IS implIS;
	sd implSd;
	cu implCu;
	fp implFp;
	LT pathPainter;
	F5 pathCalculator;
	H1 implH1;
	a implA;
	BK implBK;
	Bn edgePainter;
	f9 bendHandler;
	g implG;
	Fv implFv;
	Lu initializer;
	fc implFc;
	ft implFt;

	/**
	 * Only the name is set; every slot starts null.
	 */
	RealizerConfig(String name) {
		this.name = name;
	}
}
