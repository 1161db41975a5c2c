/*
 * Holds one category's id, name and icon link parsed from JSON. There is no explicit constructor,
 * so fields start as null rather than as empty text, unlike AnchorInfo or ProgramInfo.
 */
package app.model;

import org.json.JSONObject;

public class ProgramClassify {
	/**
	 * 分类ID
	 */
	private String classifyId;
	/**
	 * 分类名字
	 */
	private String classifyName;
	/**
	 * 分类图标
	 */
	private String classifyImg;

	/**
	 * Reads id, name and smallpic into classifyId, classifyName and classifyImg; null input or any
	 * missing key returns null.
	 */
	public static ProgramClassify fromJson(JSONObject jobect) {
		ProgramClassify programClassify = null;
		if (jobect != null) {
			programClassify = new ProgramClassify();
			try {
				programClassify.setClassifyId(jobect.getString("id"));
				programClassify.setClassifyName(jobect.getString("name"));
				programClassify.setClassifyImg(jobect.getString("smallpic"));
			} catch (Exception e) {
				programClassify = null;
			}
		}
		return programClassify;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getClassifyImg() {
		return classifyImg;
	}

	public void setClassifyImg(String classifyImg) {
		this.classifyImg = classifyImg;
	}

	@Override
	public String toString() {
		// Labels use the classifyID and classifyIMG capitalisation, which differs from the field
		// names.
		return "ProgramClassify [classifyID=" + classifyId + ", classifyName="
				+ classifyName + ", classifyIMG=" + classifyImg + "]";
	}
}
