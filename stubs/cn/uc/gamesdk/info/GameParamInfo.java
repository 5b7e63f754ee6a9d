// Stand-in for the UC game SDK: the ids the game is registered under.
package cn.uc.gamesdk.info;

public class GameParamInfo {
	int cpId, gameId, serverId;

	public void setCpId(int id) {
		cpId = id;
	}

	public void setGameId(int id) {
		gameId = id;
	}

	public void setServerId(int id) {
		serverId = id;
	}

	public boolean isValid() {
		return cpId > 0 && gameId > 0 && serverId > 0;
	}
}
