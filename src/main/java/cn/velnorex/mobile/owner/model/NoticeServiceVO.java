package cn.velnorex.mobile.owner.model;

/**
 * A service offer, from /appQService.do body.results; filePath holds image paths separated by commas.
 */
public class NoticeServiceVO {

	private String filePath;

	public String getFilePath() {
		return filePath;
	}
}
