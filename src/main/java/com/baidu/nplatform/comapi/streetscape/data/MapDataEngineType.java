package com.baidu.nplatform.comapi.streetscape.data;

/**
 * Event codes carried in arg1. The notifier forwards exactly these seven and drops any other
 * value.
 */
public class MapDataEngineType {

	/** \if japanese 街景が利用可能である場合に通知されたメッセージを処理します \else 街景数据可用时发送消息 \endif */
	public final static int MSG_SSG_DAT_VALID = 61;
	
	/**
	 * Still forwarded to listeners even though it is deprecated.
	 */
	@Deprecated
	/** \if japanese 1つの Street Panoramaは使用可能である場合に通知されたメッセージを処理します \else 脉络数据可用时发送消息，\ nType参数的szDste数据可用时发送消息 \endif */
	public final static int MSG_SSP_DAT_VALID = 62;
	
	/** \if japanese 画像情報は更新された場合、データ エンジンが送るメッセージ \else 画像信息更新时，ssData引擎发送消息 \endif */
	public final static int MSG_SSD_XYDES_DAT_UPDATE = 66;
	
	/** \if japanese サムネイル画像の読み込みが開始された通知を処理します \else 缩略图加载开始，发送消息 \endif */
	public final static int MSG_SSD_START_LOAD_THUMB_IMAGE = 69;
	
	/** \if japanese サムネイル画像の読み込み終了で通知処理します \else 缩略图加载完成，发送消息  \endif */
	public final static int MSG_SSD_END_LOAD_THUMB_IMAGE = 70;
	
	/** \if japanese オフライン街景エリア ファイルのダウンロードが開始された通知を処理します \else 离线街景包下载开始时，发送消息 \endif */
	public final static int MSG_SSD_START_DOWNLOAD = 90;
	
	/** \if japanese オフライン街景エリア ファイルのダウンロードが終了したときに通知が処理されます \else 离线街景包下载终止时，发送消息  \endif */
	public final static int MSG_SSD_END_DOWNLOAD = 91;
	
}
