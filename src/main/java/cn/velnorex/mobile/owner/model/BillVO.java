package cn.velnorex.mobile.owner.model;

/**
 * A bill or receipt photo of a maintenance item, from /appFindPhoto.do body.results; filePath is its path on the server.
 */
public class BillVO {

	private String filePath;

	public String getFilePath() {
		return filePath;
	}
}
