// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.core.SearchResult, the base of search
// results, with the error codes the stand-in's route search answers.
package com.baidu.mapapi.search.core;

public class SearchResult {
	public ERRORNO error = ERRORNO.NO_ERROR;

	public enum ERRORNO {
		NO_ERROR,
		RESULT_NOT_FOUND,
		ST_EN_TOO_NEAR,
		NOT_SUPPORT_BUS,
		NOT_SUPPORT_BUS_2CITY
	}
}
