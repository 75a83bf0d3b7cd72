SELECT 
	Choix.NomChoix AS NomChoix
FROM 
	Choix
WHERE 
	Choix.IDTombola = {IDTable#0}